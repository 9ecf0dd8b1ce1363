package com.lorretro.libdynamic.casper

import com.didi.casper.core.fragment.CAFragmentProtocol

/** Fragment service for the Casper engine. */
class KfCasperFragment : CAFragmentProtocol
