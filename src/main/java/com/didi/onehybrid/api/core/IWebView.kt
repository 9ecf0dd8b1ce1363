package com.didi.onehybrid.api.core

interface IWebView
