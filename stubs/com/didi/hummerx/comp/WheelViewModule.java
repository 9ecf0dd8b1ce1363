// Stand-in for the hummerx WheelView component (a native Hummer module); its JS side is in JsBridgeModules.bridgeScript.
package com.didi.hummerx.comp;

public class WheelViewModule {
}
