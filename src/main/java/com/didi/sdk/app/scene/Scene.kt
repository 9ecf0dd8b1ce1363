package com.didi.sdk.app.scene

/** A named app scene that a page class belongs to. */
class Scene(val name: String)
