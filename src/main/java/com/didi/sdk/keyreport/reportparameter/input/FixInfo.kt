package com.didi.sdk.keyreport.reportparameter.input

/** Where and when the navigation fixed the driver's position, for a key report. */
class FixInfo
