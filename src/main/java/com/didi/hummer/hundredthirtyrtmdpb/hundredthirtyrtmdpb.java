/*
 * Installs a set of native components and a block of JavaScript into a context object supplied by
 * the caller. The one static method creates fourteen component instances and hands each to the
 * context's overloaded registration method. It then passes the script constant along with the name
 * "hummerx.js". The script defines one JavaScript class per component name, each extending Base
 * and routing its setters and methods through invoke with the component name, an object id and a
 * method name. No state is kept here, so each call passes freshly built component instances to the
 * context.
 */
package com.didi.hummer.hundredthirtyrtmdpb;

import com.didi.hummerx.comp.hundredthirtycciyxch;
import com.didi.hummerx.comp.hundredthirtycxuiyodr;
import com.didi.hummerx.comp.hundredthirtyefqenw;
import com.didi.hummerx.comp.hundredthirtyfbumlxt;
import com.didi.hummerx.comp.hundredthirtymbhjiifiv;
import com.didi.hummerx.comp.hundredthirtypkpurvz;
import com.didi.hummerx.comp.hundredthirtyunsdpf;
import com.didi.hummerx.comp.hundredthirtyvfhnhcoqb;
import com.didi.hummerx.comp.hundredthirtywrfxuyl;

/**
 * Holds only static members, so it is used without an instance. In the script, ImagePicker,
 * WheelView, PhotoViewer, Banner and BottomSheetDialog have properties and instance methods tied
 * to this.objID. Phone and UniPay have instance methods only. Cache, KopHttpClient, Logger, Omega,
 * Apollo, Cleaner and HttpClient have only static methods. KopHttpClient and HttpClient share the
 * names post, download and upload but send different component names to invoke, and only
 * HttpClient has get.
 */
public class hundredthirtyrtmdpb {

    /**
     * Works only through calls on the context argument, in a fixed order: all fourteen components
     * first, then the script. A null context throws NullPointerException at the first call, before
     * anything is passed in. An exception from any registration call skips the ones after it,
     * including the script.
     */
    public static void hundredthirtytcwvcce(com.didi.hummer.context.hundredthirtytcwvcce_2 context) {
        // Each component is built with its no-argument constructor and handed over through the
        // single-argument overload. The script below goes through the two-argument overload of the
        // same method name.
        context.hundredthirtytcwvcce(new hundredthirtycxuiyodr());
        context.hundredthirtytcwvcce(new hundredthirtyefqenw());
        // Written with its package because its simple name equals the enclosing class.
        // Unqualified, new hundredthirtyrtmdpb() would construct this holder class instead of the
        // component.
        context.hundredthirtytcwvcce(new com.didi.hummerx.comp.hundredthirtyrtmdpb());
        context.hundredthirtytcwvcce(new hundredthirtymbhjiifiv());
        context.hundredthirtytcwvcce(new hundredthirtyunsdpf());
        context.hundredthirtytcwvcce(new hundredthirtyvfhnhcoqb());
        context.hundredthirtytcwvcce(new hundredthirtypkpurvz());
        context.hundredthirtytcwvcce(new hundredthirtycciyxch());
        // The qualified form and the imported simple names both refer to classes in
        // com.didi.hummerx.comp, so the difference between this line and its imported neighbours
        // is only in spelling.
        context.hundredthirtytcwvcce(new com.didi.hummerx.comp.hundredthirtycpzkjku_2());
        // Fourteen instances are registered in total, and the script defines fourteen JavaScript
        // classes. The shown code does not say which Java class backs which script class.
        context.hundredthirtytcwvcce(new com.didi.hummerx.comp.hundredthirtyryonzwi());
        context.hundredthirtytcwvcce(new hundredthirtywrfxuyl());
        // This component's simple name matches the simple name of the context parameter's type
        // from com.didi.hummer.context. The package prefix keeps the two different classes apart.
        context.hundredthirtytcwvcce(new com.didi.hummerx.comp.hundredthirtytcwvcce_2());
        context.hundredthirtytcwvcce(new com.didi.hummerx.comp.hundredthirtypvmoxijb());
        // Last of the components. Anything added after it but above the script call keeps this
        // method's components-then-script order.
        context.hundredthirtytcwvcce(new hundredthirtyfbumlxt());

        // The first argument is the static String field of the same name, not a recursive call:
        // Java keeps field and method names separate, and two arguments select the other overload.
        // In the script, setters cache the raw value in an underscore field, convert it with
        // transSingleArg and send it, while getters return that cached value without asking native
        // code. Static methods pass 0 where instance methods pass this.objID. Only
        // getDiskCacheSize, isApolloAllowed and readApolloParam return invoke's result.
        // PhotoViewer.setClickListener sends the name 'setClickEvent'.
        context.hundredthirtytcwvcce(hundredthirtytcwvcce, "hummerx.js");
    }

    // JavaScript wrapper classes that forward calls to the registered native components
    public static final String hundredthirtytcwvcce = "" +
    "var ImagePicker = class ImagePicker extends Base {\n" +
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
    "" +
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
    "" +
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
    "" +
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
    "" +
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
    "" +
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
    "" +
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
    "" +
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
    "" +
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
    "" +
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
    "" +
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
    "" +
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
    "" +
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
    "" +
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
    "__GLOBAL__.HttpClient = HttpClient;\n" +
    "";
}
