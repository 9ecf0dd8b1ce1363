/*
 * Empty home-page info type that HomeRepository.Callback receives when a request finishes.
 */
package com.peltelin.driver.home.model

class HomePageInfo
