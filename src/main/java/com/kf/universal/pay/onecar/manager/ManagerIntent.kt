package com.kf.universal.pay.onecar.manager

/**
 * 管理类内单向Rx数据流
 */
interface IManagerIntent
