/*
 * Wires fourteen native modules into a HummerContext and then evaluates one embedded JavaScript
 * source that declares one JS class per module, named as the module class without its Module
 * suffix. registerModules is the single entry point: it registers a fresh instance of every
 * module, then hands bridgeScript to loadScript under the name hummerx.js. The JS classes hold no
 * logic of their own. Each member forwards to invoke with a class name string, an object id and a
 * method name string, so renaming a method on either side means changing the matching string in
 * bridgeScript.
 */
package com.didi.hummer.bridge;

import com.didi.hummer.context.HummerContext;
import com.didi.hummerx.comp.ApolloModule;
import com.didi.hummerx.comp.BannerModule;
import com.didi.hummerx.comp.BottomSheetDialogModule;
import com.didi.hummerx.comp.CacheModule;
import com.didi.hummerx.comp.CleanerModule;
import com.didi.hummerx.comp.UniPayModule;
import com.didi.hummerx.comp.HttpClientModule;
import com.didi.hummerx.comp.WheelViewModule;
import com.didi.hummerx.comp.PhoneModule;
import com.didi.hummerx.comp.KopHttpClientModule;
import com.didi.hummerx.comp.PhotoViewerModule;
import com.didi.hummerx.comp.OmegaModule;
import com.didi.hummerx.comp.ImagePickerModule;
import com.didi.hummerx.comp.LoggerModule;

/**
 * Has only static members and is used without an instance; the script constant and the
 * registration method are its whole state and behaviour.
 */
public class JsBridgeModules {

    // Registers the native components and then loads their JS bindings.
    public static void registerModules(HummerContext hummerContext) {
        // Each call to registerModules creates new module instances, so two contexts registered
        // this way never share a module object. The script's ImagePicker class wraps this one:
        // assigning maxSize caches the value in _maxSize and sends setMaxSize, while pickImage and
        // takePhoto forward all their arguments with the instance's objID.
        hummerContext.registerModule(new ImagePickerModule());
        // The script's Phone class exposes only the instance method call, forwarded with objID;
        // the JS call returns undefined, since the invoke result is dropped.
        hummerContext.registerModule(new PhoneModule());
        // Both members of the script's Cache class are static and pass 0 in place of an objID.
        // getDiskCacheSize returns whatever invoke returns, while cleanDiskCache discards it.
        hummerContext.registerModule(new CacheModule());
        // The script's UniPay class has four instance methods, openUniPay, openUniPrepay, closePay
        // and closePrePay, each forwarded unchanged under its own name with objID. None of them
        // returns a value to JS.
        hummerContext.registerModule(new UniPayModule());
        // The script's KopHttpClient class offers static post, download and upload, each sent with
        // object id 0 after transArgs converts the arguments. The JS call itself yields undefined
        // for all three.
        hummerContext.registerModule(new KopHttpClientModule());
        // The script's WheelView class has data and selectedPosition properties. Their getters
        // return the last value assigned in JS, never a value read back from native. For example,
        // after w.selectedPosition = 2 has sent setSelectedPosition, reading w.selectedPosition
        // gives 2 from _selectedPosition whatever the native side did since.
        // setOnItemSelectedListener is forwarded as an ordinary instance call.
        hummerContext.registerModule(new WheelViewModule());
        // The script's Logger class has a single static log method, sent with object id 0 and
        // returning nothing to JS.
        hummerContext.registerModule(new LoggerModule());
        // The script's PhotoViewer class has a src property sent as setSrc, plus show and hide.
        // Its setClickListener is sent as 'setClickEvent', the one member in the script whose
        // native method name differs from its JS name by more than a set prefix, so a search for
        // setClickListener alone will not find the native target.
        hummerContext.registerModule(new PhotoViewerModule());
        // The script's Banner class caches data and sends setData. setCurrentItem and the five
        // callback-style methods onPageChange, onPageScroll, onPageScrollStateChange, onItemClick
        // and onItemView are all forwarded under their own names with objID.
        hummerContext.registerModule(new BannerModule());
        // The script's BottomSheetDialog class caches contentView and sends setContentView.
        // setContentHeight, show and dismiss are forwarded as instance calls with objID.
        hummerContext.registerModule(new BottomSheetDialogModule());
        // The script's Omega class exposes static trackEvent and trackError, both sent with object
        // id 0; neither returns the invoke result.
        hummerContext.registerModule(new OmegaModule());
        // The script's Apollo class exposes static isApolloAllowed and readApolloParam. Both
        // return the invoke result, and together with Cache.getDiskCacheSize they are the only
        // three members in the script that hand a native result back to the JS caller.
        hummerContext.registerModule(new ApolloModule());
        // The script's Cleaner class has one static member, cleanAllAppData, sent with object id 0
        // and returning nothing.
        hummerContext.registerModule(new CleanerModule());
        // The script's HttpClient class offers static get, post, download and upload. It is a
        // separate class from KopHttpClient, so HttpClient.post and KopHttpClient.post reach
        // different native names even though their shapes are identical.
        hummerContext.registerModule(new HttpClientModule());
        // Evaluating the script only defines the fourteen classes and assigns each to __GLOBAL__;
        // no invoke runs at load time, so native calls happen only once page JS uses these
        // classes. Base, invoke, transArgs, transSingleArg and __GLOBAL__ must already exist in
        // the context when it runs, because a class that extends an undefined Base throws a
        // ReferenceError when evaluated.
        hummerContext.loadScript(bridgeScript, "hummerx.js");
    }

    /**
     * Every class in this source follows one pattern. The constructor passes its own name to Base.
     * A property setter stores the raw value in an underscore field, converts it with
     * transSingleArg and calls invoke with 'set' plus the capitalised name. Instance methods pass
     * this.objID, static methods pass 0, and both convert their arguments with transArgs. For
     * example, Cache.getDiskCacheSize() becomes invoke('Cache', 0, 'getDiskCacheSize') and returns
     * its result. Each class is bound both as a script-level var and as a property of __GLOBAL__.
     */
    public static final String bridgeScript = "var ImagePicker = class ImagePicker extends Base {\n" +
            "    constructor(...args) {\n" +
            "        super('ImagePicker', ...args);\n" +
            "    }\n" +
            "    set maxSize(arg) {\n" +
            "        this._maxSize = arg;\n" +
            "        arg = transSingleArg(arg);\n" +
            "        invoke('ImagePicker', this.objID, 'setMaxSize', arg);\n" +
            "    }\n" +
            "    get maxSize() {\n" +
            "        return this._maxSize;\n" +
            "    }\n" +
            "    pickImage(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('ImagePicker', this.objID, 'pickImage', ...args);\n" +
            "    }\n" +
            "    takePhoto(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('ImagePicker', this.objID, 'takePhoto', ...args);\n" +
            "    }\n" +
            "}\n" +
            "__GLOBAL__.ImagePicker = ImagePicker;\n" +
            "var Phone = class Phone extends Base {\n" +
            "    constructor(...args) {\n" +
            "        super('Phone', ...args);\n" +
            "    }\n" +
            "    call(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('Phone', this.objID, 'call', ...args);\n" +
            "    }\n" +
            "}\n" +
            "__GLOBAL__.Phone = Phone;\n" +
            "var Cache = class Cache extends Base {\n" +
            "    constructor(...args) {\n" +
            "        super('Cache', ...args);\n" +
            "    }\n" +
            "    static getDiskCacheSize(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        return invoke('Cache', 0, 'getDiskCacheSize', ...args);\n" +
            "    }\n" +
            "    static cleanDiskCache(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('Cache', 0, 'cleanDiskCache', ...args);\n" +
            "    }\n" +
            "}\n" +
            "__GLOBAL__.Cache = Cache;\n" +
            "var UniPay = class UniPay extends Base {\n" +
            "    constructor(...args) {\n" +
            "        super('UniPay', ...args);\n" +
            "    }\n" +
            "    openUniPay(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('UniPay', this.objID, 'openUniPay', ...args);\n" +
            "    }\n" +
            "    openUniPrepay(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('UniPay', this.objID, 'openUniPrepay', ...args);\n" +
            "    }\n" +
            "    closePay(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('UniPay', this.objID, 'closePay', ...args);\n" +
            "    }\n" +
            "    closePrePay(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('UniPay', this.objID, 'closePrePay', ...args);\n" +
            "    }\n" +
            "}\n" +
            "__GLOBAL__.UniPay = UniPay;\n" +
            "var KopHttpClient = class KopHttpClient extends Base {\n" +
            "    constructor(...args) {\n" +
            "        super('KopHttpClient', ...args);\n" +
            "    }\n" +
            "    static post(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('KopHttpClient', 0, 'post', ...args);\n" +
            "    }\n" +
            "    static download(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('KopHttpClient', 0, 'download', ...args);\n" +
            "    }\n" +
            "    static upload(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('KopHttpClient', 0, 'upload', ...args);\n" +
            "    }\n" +
            "}\n" +
            "__GLOBAL__.KopHttpClient = KopHttpClient;\n" +
            "var WheelView = class WheelView extends Base {\n" +
            "    constructor(...args) {\n" +
            "        super('WheelView', ...args);\n" +
            "    }\n" +
            "    set data(arg) {\n" +
            "        this._data = arg;\n" +
            "        arg = transSingleArg(arg);\n" +
            "        invoke('WheelView', this.objID, 'setData', arg);\n" +
            "    }\n" +
            "    get data() {\n" +
            "        return this._data;\n" +
            "    }\n" +
            "    set selectedPosition(arg) {\n" +
            "        this._selectedPosition = arg;\n" +
            "        arg = transSingleArg(arg);\n" +
            "        invoke('WheelView', this.objID, 'setSelectedPosition', arg);\n" +
            "    }\n" +
            "    get selectedPosition() {\n" +
            "        return this._selectedPosition;\n" +
            "    }\n" +
            "    setOnItemSelectedListener(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('WheelView', this.objID, 'setOnItemSelectedListener', ...args);\n" +
            "    }\n" +
            "}\n" +
            "__GLOBAL__.WheelView = WheelView;\n" +
            "var Logger = class Logger extends Base {\n" +
            "    constructor(...args) {\n" +
            "        super('Logger', ...args);\n" +
            "    }\n" +
            "    static log(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('Logger', 0, 'log', ...args);\n" +
            "    }\n" +
            "}\n" +
            "__GLOBAL__.Logger = Logger;\n" +
            "var PhotoViewer = class PhotoViewer extends Base {\n" +
            "    constructor(...args) {\n" +
            "        super('PhotoViewer', ...args);\n" +
            "    }\n" +
            "    set src(arg) {\n" +
            "        this._src = arg;\n" +
            "        arg = transSingleArg(arg);\n" +
            "        invoke('PhotoViewer', this.objID, 'setSrc', arg);\n" +
            "    }\n" +
            "    get src() {\n" +
            "        return this._src;\n" +
            "    }\n" +
            "    show(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('PhotoViewer', this.objID, 'show', ...args);\n" +
            "    }\n" +
            "    hide(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('PhotoViewer', this.objID, 'hide', ...args);\n" +
            "    }\n" +
            "    setClickListener(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('PhotoViewer', this.objID, 'setClickEvent', ...args);\n" +
            "    }\n" +
            "}\n" +
            "__GLOBAL__.PhotoViewer = PhotoViewer;\n" +
            "var Banner = class Banner extends Base {\n" +
            "    constructor(...args) {\n" +
            "        super('Banner', ...args);\n" +
            "    }\n" +
            "    set data(arg) {\n" +
            "        this._data = arg;\n" +
            "        arg = transSingleArg(arg);\n" +
            "        invoke('Banner', this.objID, 'setData', arg);\n" +
            "    }\n" +
            "    get data() {\n" +
            "        return this._data;\n" +
            "    }\n" +
            "    setCurrentItem(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('Banner', this.objID, 'setCurrentItem', ...args);\n" +
            "    }\n" +
            "    onPageChange(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('Banner', this.objID, 'onPageChange', ...args);\n" +
            "    }\n" +
            "    onPageScroll(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('Banner', this.objID, 'onPageScroll', ...args);\n" +
            "    }\n" +
            "    onPageScrollStateChange(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('Banner', this.objID, 'onPageScrollStateChange', ...args);\n" +
            "    }\n" +
            "    onItemClick(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('Banner', this.objID, 'onItemClick', ...args);\n" +
            "    }\n" +
            "    onItemView(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('Banner', this.objID, 'onItemView', ...args);\n" +
            "    }\n" +
            "}\n" +
            "__GLOBAL__.Banner = Banner;\n" +
            "var BottomSheetDialog = class BottomSheetDialog extends Base {\n" +
            "    constructor(...args) {\n" +
            "        super('BottomSheetDialog', ...args);\n" +
            "    }\n" +
            "    set contentView(arg) {\n" +
            "        this._contentView = arg;\n" +
            "        arg = transSingleArg(arg);\n" +
            "        invoke('BottomSheetDialog', this.objID, 'setContentView', arg);\n" +
            "    }\n" +
            "    get contentView() {\n" +
            "        return this._contentView;\n" +
            "    }\n" +
            "    setContentHeight(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('BottomSheetDialog', this.objID, 'setContentHeight', ...args);\n" +
            "    }\n" +
            "    show(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('BottomSheetDialog', this.objID, 'show', ...args);\n" +
            "    }\n" +
            "    dismiss(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('BottomSheetDialog', this.objID, 'dismiss', ...args);\n" +
            "    }\n" +
            "}\n" +
            "__GLOBAL__.BottomSheetDialog = BottomSheetDialog;\n" +
            "var Omega = class Omega extends Base {\n" +
            "    constructor(...args) {\n" +
            "        super('Omega', ...args);\n" +
            "    }\n" +
            "    static trackEvent(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('Omega', 0, 'trackEvent', ...args);\n" +
            "    }\n" +
            "    static trackError(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('Omega', 0, 'trackError', ...args);\n" +
            "    }\n" +
            "}\n" +
            "__GLOBAL__.Omega = Omega;\n" +
            "var Apollo = class Apollo extends Base {\n" +
            "    constructor(...args) {\n" +
            "        super('Apollo', ...args);\n" +
            "    }\n" +
            "    static isApolloAllowed(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        return invoke('Apollo', 0, 'isApolloAllowed', ...args);\n" +
            "    }\n" +
            "    static readApolloParam(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        return invoke('Apollo', 0, 'readApolloParam', ...args);\n" +
            "    }\n" +
            "}\n" +
            "__GLOBAL__.Apollo = Apollo;\n" +
            "var Cleaner = class Cleaner extends Base {\n" +
            "    constructor(...args) {\n" +
            "        super('Cleaner', ...args);\n" +
            "    }\n" +
            "    static cleanAllAppData(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('Cleaner', 0, 'cleanAllAppData', ...args);\n" +
            "    }\n" +
            "}\n" +
            "__GLOBAL__.Cleaner = Cleaner;\n" +
            "var HttpClient = class HttpClient extends Base {\n" +
            "    constructor(...args) {\n" +
            "        super('HttpClient', ...args);\n" +
            "    }\n" +
            "    static get(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('HttpClient', 0, 'get', ...args);\n" +
            "    }\n" +
            "    static post(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('HttpClient', 0, 'post', ...args);\n" +
            "    }\n" +
            "    static download(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('HttpClient', 0, 'download', ...args);\n" +
            "    }\n" +
            "    static upload(...args) {\n" +
            "        let stash = args;\n" +
            "        args = transArgs(...args);\n" +
            "        invoke('HttpClient', 0, 'upload', ...args);\n" +
            "    }\n" +
            "}\n" +
            "__GLOBAL__.HttpClient = HttpClient;\n";

}
