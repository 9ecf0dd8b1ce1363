package com.didi.sdk.keyreport.tools

/** Retrofit API of the drivers' car-circle feed. */
interface CarCircleApi
