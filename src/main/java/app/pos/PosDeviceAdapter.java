package app.pos;

import encoder.VideoEncoderSession;

import builder.BuiltConfig;
import builder.OptionCopier;

import core.ObjectSource;

import surface.CursorMap;
import surface.HostView;
import surface.RendererTarget;
import surface.RendererView;

import datastore.ClosedState;
import datastore.Coordinator;
import datastore.FailedState;
import datastore.LoadedState;
import datastore.StoreState;
import datastore.UninitializedState;

import camera.FrozenOptions;
import camera.LensFacingFilter;
import camera.MutableOptions;
import camera.OptionsSource;

import barcode.AddressInfo;
import barcode.BookmarkInfo;
import barcode.EmailInfo;
import barcode.Entry;
import barcode.GeoInfo;
import barcode.LicenseInfo;
import barcode.PhoneInfo;
import barcode.TextValue;

import functions.Block2;

import channel.JsonCodec;
import channel.Messenger;
import channel.StandardCodec;

import plugin.Replies;
import plugin.ReplyListener;

import gms.ClientCall;

import app.printer.DevicePrinter;

import flow.AtomicState;
import flow.Stream;

import sentinel.Symbols;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.PointerIcon;
import android.view.View;
import android.widget.EditText;

import service.Request;
import service.ResultCallbackStub;
import service.ServiceApi;
import service.ServiceClient;
import service.ServiceProxy;

import io.flutter.embedding.engine.renderer.l_2;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import futures.CompleterResolver;
import futures.ResultCompleter;

import data.DataRecord;

import common.AddressData;
import common.ContactData;
import common.DateTimeData;
import common.EmailData;
import common.EventData;
import common.GeoData;
import common.LicenseData;
import common.LogUtil;
import common.ModelType;
import common.NameData;
import common.PhoneData;
import printing.PrinterBase;
import common.ScanResult;
import common.ScanSource;
import common.ScannerEvent;
import common.ScannerOptions;
import common.SmsData;
import common.UrlData;
import common.WifiData;

import logging.EventFactory;
import builders.ConfigBuilder;
import concurrent.FutureListener;
import concurrent.ListResult;
import crypto.InstanceFactory;
import crypto.ProviderPolicy;
import inject.Provided;
import sdk.JniHolder;
import sdk.SdkBridge;
import presenter.Presenter;
import smartpos.ZcsPrinter;
import platform.BasicChannel;
import platform.KeyEventHandler;
import platform.MouseCursorPlugin;
import platform.ValueHolder;
import checks.ArgumentChecks;
import lang.LangChecks;
import engine.MessageExecutor;
import handlers.PlatformViewHandler;
import channels.Channel;
import models.ModelCheck;
import coordination.LockBlock;
import coroutines.Callback;
import tasks.Task;
import migration.SchemaMigration;
import errors.UnmatchedBranchException;
import binder.BaseProxy;
import binder.ParcelHelper;
import completion.TaskSource;
import imagedecoder.DecodeListener;
import imagedecoder.DecodeRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Multi-purpose helper: {@code kind} selects the role an instance plays and
 * decides what {@code target} holds.
 */
public class PosDeviceAdapter implements ObjectSource, FutureListener, RendererTarget, ConfigBuilder, Coordinator, ScanSource, EventFactory, CompleterResolver, ProviderPolicy, Provided, ClientCall {

    public static PosDeviceAdapter printHelper;
    public static PosDeviceAdapter sdkHelper;
    public final int kind;
    public Object target;

    public PosDeviceAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public static PosDeviceAdapter initSdk() {
        if (sdkHelper == null) {
            PosDeviceAdapter helper = new PosDeviceAdapter(24, false);
            System.loadLibrary("SmartPosJni");
            JniHolder.get();
            SdkBridge.jni = JniHolder.jni;
            // lazily create the shared bridge instance (double-checked locking)
            if (SdkBridge.instance == null) {
                synchronized (SdkBridge.class) {
                    if (SdkBridge.instance == null) {
                        SdkBridge.instance = new SdkBridge(0);
                    }
                }
            }
            helper.target = SdkBridge.instance;
            SdkBridge.jni.sdkGetDeviceplatformTag();
            SdkBridge.jni.sdkSysInit();
            sdkHelper = helper;
        }
        return sdkHelper;
    }

    public static PosDeviceAdapter getPrintHelper(Presenter p) {
        if (printHelper == null) {
            PosDeviceAdapter helper = new PosDeviceAdapter(23, false);
            Application ctx = p.application;
            String TAG = "FlutterPresenterPlugin:PrintHelper";
            Log.d(TAG, "PrintHelper::PrintHelper");
            try {
                switch (p.deviceType) {
                    case SmartPos -> {
                        Log.d(TAG, "making new ZCSPosPrinter");
                        helper.target = new ZcsPrinter();
                    }
                    case MoreFun -> {
                        Log.d(TAG, "making new MFPrinter");
                        helper.target = new DevicePrinter(p, 0);
                    }
                    case SunYard -> {
                        Log.d(TAG, "making new SunYardPrinter");
                        helper.target = new DevicePrinter(p, 1);
                    }
                    default -> throw new Exception("unknown device");
                }
                Log.d(TAG, "mprinter ready");
            } catch (Throwable T) {
                Log.e(TAG, "PrintHelper::PrintHelper", T);
                return helper;
            }
            printHelper = helper;
        }
        return printHelper;
    }

    private final void logError(Throwable T) {
    }

    public void printReceiptData(JSONObject json) throws RemoteException, JSONException {
        JSONArray data = json.optJSONArray("receipt_data");
        String TAG = "FlutterPresenterPlugin:PrintHelper";
        Log.d(TAG, "printReceiptEx1");
        for (int i = 0; i < data.length(); ++i) {
            JSONObject obj = data.optJSONObject(i);
            switch (obj.getString("type")) {
                default:
                    break;
                case "text":
                    Log.d(TAG, "printing text");
                    try {
                        ((PrinterBase)target).printText(obj);
                    } catch (Exception except) {
                        Log.e(TAG, "print text", except);
                    }
                    break;
                case "image":
                    Log.d(TAG, "printing image");
                    try {
                        ((PrinterBase)target).printImage(obj);
                    } catch (Exception except) {
                        Log.e(TAG, "print image", except);
                    }
                    break;
            }
        }
        Log.d(TAG, "now calling start printing");
        ((PrinterBase)target).startPrinting();
    }

    @Override
    public void onSuccess(Object obj) {
        switch (kind) {
            case 4: {
                ((Task) target).run();
                break;
            }
            case 21: {
                Replies.sendSuccess(null, (ReplyListener) target);
                break;
            }
        }
    }

    @Override
    public void onFailure(Throwable obj) {
        switch (kind) {
            case 4:
                break;
            case 21:
                Replies.sendError(obj, (ReplyListener) target);
                break;
            default:
                LogUtil.error("VideoEncoderSession", "VideoEncoder configuration failed.", obj);
                ((VideoEncoderSession) target).terminate();
                return;
        }
    }

    @Override
    public DataRecord getContactInfo() {
        ScanResult ev = ((ScanResult) target);

        ContactData ri = ev.contactInfo;
        if (ri == null) {
            return null;
        }

        NameData ares = ri.name;
        DataRecord nameRecord = ares == null ? null : new DataRecord(ares.formattedName, ares.pronunciation, ares.prefix, ares.first, ares.middle, ares.last, ares.suffix, 5);

        ArrayList<PhoneInfo> phones = new ArrayList<>();
        PhoneData[] al = ri.phones;
        if (al != null) {
            for (PhoneData a : al) {
                if (a == null) continue;
                phones.add(new PhoneInfo(a.type, a.number));
            }
        }

        ArrayList<EmailInfo> emails = new ArrayList<>();
        EmailData[] tl = ri.emails;
        if (tl != null) {
            for (EmailData t : tl) {
                if (t == null) continue;
                emails.add(new EmailInfo(t.type, t.address, t.subject, t.body));
            }
        }

        String[] strs = ri.urls;
        List<String> urls = strs != null ? Arrays.asList(strs) : new ArrayList<>();

        ArrayList<AddressInfo> addresses = new ArrayList<>();
        AddressData[] cl = ri.addresses;
        if (cl != null) {
            for (AddressData c : cl) {
                if (c == null) continue;
                addresses.add(new AddressInfo(c.type, c.lines));
            }
        }

        return new DataRecord(nameRecord, ri.organization, ri.title, phones, emails, urls, addresses, 4);
    }

    @Override
    public LicenseInfo getDriverLicense() {
        LicenseData license = ((ScanResult) target).driverLicense;
        if (license == null) {
            return null;
        }

        return new LicenseInfo(license.documentType, license.firstName, license.middleName, license.lastName, license.gender, license.addressStreet, license.addressCity, license.addressState, license.addressZip, license.licenseNumber, license.issueDate, license.expiryDate, license.birthDate, license.issuingCountry);
    }

    @Override
    public ValueHolder getSms() {
        SmsData f = ((ScanResult) target).sms;
        if (f == null) {
            return null;
        }
        return new ValueHolder(6, f.message, f.phoneNumber);
    }

    @Override
    public BookmarkInfo getUrl() {
        UrlData f = ((ScanResult) target).url;
        if (f == null) {
            return null;
        }
        return new BookmarkInfo(f.title, f.url, false);
    }

    @Override
    public EmailInfo getEmail() {
        EmailData f = ((ScanResult) target).email;
        if (f == null) {
            return null;
        }
        return new EmailInfo(f.type, f.address, f.subject, f.body);
    }

    @Override
    public Rect getBounds() {
        ScanResult f = ((ScanResult) target);
        if (f.cornerPoints == null) {
            return null;
        }

        int maxX = Integer.MIN_VALUE;
        int minX = Integer.MAX_VALUE;
        int maxY = Integer.MIN_VALUE;
        int minY = Integer.MAX_VALUE;

        for (int i = 0; i < f.cornerPoints.length; ++i) {
            Point pt = f.cornerPoints[i];
            minX = Math.min(minX, pt.x);
            maxX = Math.max(maxX, pt.x);
            minY = Math.min(minY, pt.y);
            maxY = Math.max(maxY, pt.y);
        }

        return new Rect(minX, minY, maxX, maxY);
    }

    @Override
    public Point[] getPoints() {
        return ((ScanResult) target).cornerPoints;
    }

    @Override
    public Entry getWifi() {
        WifiData f = ((ScanResult) target).wifi;
        if (f == null) {
            return null;
        }

        return new Entry(f.ssid, f.encryptionType, f.password);
    }

    @Override
    public GeoInfo getGeoPoint() {
        GeoData f = ((ScanResult) target).geoPoint;
        if (f == null) {
            return null;
        }

        return new GeoInfo(f.lat, f.lng);
    }

    @Override
    public PhoneInfo getPhone() {
        PhoneData f = ((ScanResult) target).phone;
        if (f == null) {
            return null;
        }

        return new PhoneInfo(f.type, f.number);
    }

    @Override
    public String getDisplayValue() {
        return ((ScanResult) target).displayValue;
    }

    @Override
    public int getValueType() {
        return ((ScanResult) target).valueType;
    }

    @Override
    public int getFormat() {
        return ((ScanResult) target).format;
    }

    @Override
    public byte[] getRawData() {
        return ((ScanResult) target).rawBytes;
    }

    @Override
    public String getRawValue() {
        return ((ScanResult) target).rawValue;
    }

    @Override
    public DataRecord getCalendarEvent() {
        ScanResult ev = ((ScanResult) target);
        EventData vm = ev.calendarEvent;
        if (vm == null) {
            return null;
        }
        TextValue fi = vm.start == null ? null : new TextValue(0, vm.start.rawValue);
        TextValue gi = vm.end == null ? null : new TextValue(0, vm.end.rawValue);
        return new DataRecord(vm.summary, vm.description, vm.location, vm.organizer, vm.status, fi, gi, 3);
    }

    @Override
    public void transactRequest(Object o, Object p) {
        com.google.android.gms.common.internal.a client = (ServiceClient) o;
        TaskSource source = (TaskSource) p;
        ResultCallbackStub parg = new ResultCallbackStub(1, source);
        BaseProxy iface = (ServiceProxy) client.q();
        Request rr = (Request) target;

        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(iface.descriptor);
        ParcelHelper.writeBinder(data, parg);
        ParcelHelper.writeParcelable(data, rr);

        data.writeStrongBinder(null);
        iface.transact(data, 2);
    }

    public String readSerialNumber() throws Exception {
        int ret = -1;
        byte[] serialNo = new byte[50];
        String s_id = null;
        try {
            ret = SdkBridge.jni.sdkSysGetSn(serialNo);
            String raw = new String(serialNo);
            String trimmed = raw.substring(0, raw.indexOf("\u0000"));
            // the first 8 characters are a prefix, the serial follows
            if (trimmed != null && trimmed.length() > 8) {
                s_id = trimmed.substring(8);
            }
        } catch (Exception e) {
            ret = -1001;
        }
        if (ret != 0) {
            throw new Exception("get device serial failed = " + ret);
        }
        return s_id;
    }

    public static PosDeviceAdapter from(OptionsSource src) {
        PosDeviceAdapter inst = new PosDeviceAdapter(2);
        src.forEachOption(new OptionCopier(0, inst, src));
        return inst;
    }

    public static PosDeviceAdapter buildDartArgs(Intent intent) {
        ArrayList<String> args = new ArrayList<>();
        if (intent.getBooleanExtra("trace-startup", false)) {
            args.add("--trace-startup");
        }
        if (intent.getBooleanExtra("start-paused", false)) {
            args.add("--start-paused");
        }
        int port = intent.getIntExtra("vm-service-port", 0);
        if (port > 0) {
            args.add("--vm-service-port=" + Integer.toString(port));
        }
        if (intent.getBooleanExtra("disable-service-auth-codes", false)) {
            args.add("--disable-service-auth-codes");
        }
        if (intent.getBooleanExtra("endless-trace-buffer", false)) {
            args.add("--endless-trace-buffer");
        }
        if (intent.getBooleanExtra("use-test-fonts", false)) {
            args.add("--use-test-fonts");
        }
        if (intent.getBooleanExtra("enable-dart-profiling", false)) {
            args.add("--enable-dart-profiling");
        }
        if (intent.getBooleanExtra("profile-startup", false)) {
            args.add("--profile-startup");
        }
        if (intent.getBooleanExtra("enable-software-rendering", false)) {
            args.add("--enable-software-rendering");
        }
        if (intent.getBooleanExtra("skia-deterministic-rendering", false)) {
            args.add("--skia-deterministic-rendering");
        }
        if (intent.getBooleanExtra("trace-skia", false)) {
            args.add("--trace-skia");
        }
        String allowlist = intent.getStringExtra("trace-skia-allowlist");
        if (allowlist != null) {
            args.add("--trace-skia-allowlist=" + allowlist);
        }
        if (intent.getBooleanExtra("trace-systrace", false)) {
            args.add("--trace-systrace");
        }
        if (intent.hasExtra("trace-to-file")) {
            args.add("--trace-to-file=" + intent.getStringExtra("trace-to-file"));
        }
        if (intent.hasExtra("profile-microtasks")) {
            args.add("--profile-microtasks");
        }
        if (intent.hasExtra("enable-impeller")) {
            if (intent.getBooleanExtra("enable-impeller", false)) {
                args.add("--enable-impeller=true");
            } else {
                args.add("--enable-impeller=false");
            }
        }
        if (intent.getBooleanExtra("enable-vulkan-validation", false)) {
            args.add("--enable-vulkan-validation");
        }
        if (intent.getBooleanExtra("dump-skp-on-shader-compilation", false)) {
            args.add("--dump-skp-on-shader-compilation");
        }
        if (intent.getBooleanExtra("cache-sksl", false)) {
            args.add("--cache-sksl");
        }
        if (intent.getBooleanExtra("purge-persistent-cache", false)) {
            args.add("--purge-persistent-cache");
        }
        if (intent.getBooleanExtra("verbose-logging", false)) {
            args.add("--verbose-logging");
        }
        if (intent.hasExtra("dart-flags")) {
            args.add("--dart-flags=" + intent.getStringExtra("dart-flags"));
        }
        return new PosDeviceAdapter(6, new HashSet<>(args));
    }

    public void addLensFacing(int lens) {
        ArgumentChecks.check("The specified lens facing is invalid.", lens != -1);
        ((LinkedHashSet)this.target).add(new LensFacingFilter(lens));
    }

    @Override
    public Entry createEvent() {
        DataRecord record = new DataRecord(14);
        record.modelType = ModelCheck.isBundled() ? ModelType.TYPE_THICK : ModelType.TYPE_THIN;
        io.flutter.plugin.platform.c_2 holder = new io.flutter.plugin.platform.c_2(5);
        holder.m = (ScannerOptions) target;
        record.options = new ScannerEvent(holder);
        return new Entry(record, 0);
    }

    public void updateState(StoreState newState) {
        AtomicState mutState;
        Object baseState;
        Object tmp;
        do {
            mutState = (AtomicState)this.target;
            baseState = mutState.getValue();
            StoreState current = (StoreState) baseState;
            tmp = current;
            if (tmp instanceof FailedState || LangChecks.areEqual(tmp, UninitializedState.INSTANCE)) {
                // a failed or not yet loaded state is always replaced
                tmp = newState;
            } else if (tmp instanceof LoadedState) {
                // loaded data is only replaced by a newer version
                if (newState.version > current.version) {
                    tmp = newState;
                }
            } else if (!(tmp instanceof ClosedState)) {
                throw new UnmatchedBranchException(13);
            }
            if (baseState == null) {
                baseState = Symbols.NULL_VALUE;
            }
            if (tmp == null) {
                tmp = Symbols.NULL_VALUE;
            }
        } while (!mutState.compareAndSet(baseState, tmp));
    }

    public void addMigrations(SchemaMigration... migrations) {
        for (SchemaMigration migration : migrations) {
            int key0 = migration.startVersion;

            int key1 = migration.endVersion;
            LinkedHashMap migrationMap = (LinkedHashMap) this.target;
            Object obj = migrationMap.get(key0);
            if (obj == null) {
                obj = new TreeMap<Object, Object>();
                migrationMap.put(key0, obj);
            }
            TreeMap map = (TreeMap) obj;
            Object obj2 = map.get(key1);
            if (map.containsKey(key1)) {
                Log.w("ROOM", "Overriding migration " + obj2 + " with " + migration);
            }
            map.put(key1, migration);
        }
    }

    @Override
    public void replaceRenderer(l_2 renderer) {
        RendererView flutterSurfaceView = (RendererView)this.target;
        l_2 rend = flutterSurfaceView.renderer;
        if (rend != null) {
            rend.e(flutterSurfaceView.displayListener);
        }

        flutterSurfaceView.renderer = renderer;
    }

    @Override
    public void onAttach() {
        RendererView surfaceView = (RendererView)this.target;
        l_2 renderer = surfaceView.renderer;
        if (renderer != null) {
            renderer.a(surfaceView.displayListener);
        }
    }

    @Override
    public void hide() {
        ((RendererView)this.target).view.setAlpha(0.0F);
        l_2 r = ((RendererView)this.target).renderer;
        if (r != null) {
            r.e(((RendererView)this.target).displayListener);
        }

        ((RendererView)this.target).renderer = null;
    }

    public StoreState getState() {
        return (StoreState) ((AtomicState)this.target).getValue();
    }

    @Override
    public Object lock(Block2 block, Callback callback) {
        LockBlock wrapped = new LockBlock(block, null);
        return ((Coordinator) target).lock(wrapped, callback);
    }

    @Override
    public Stream getUpdates() {
        return ((Coordinator) target).getUpdates();
    }

    @Override
    public Object get() {
        return target;
    }

    @Override
    public MutableOptions getMutableConfig() {
        return (MutableOptions) target;
    }

    /** Builds an immutable copy of the collected options. */
    public BuiltConfig buildConfig() {
        return new BuiltConfig(FrozenOptions.copyOf((MutableOptions) target));
    }

    public PosDeviceAdapter(int kind, boolean unused) {
        this.kind = kind;
    }

    public PosDeviceAdapter(ServiceApi api, Request request) {
        kind = 27;
        target = request;
    }

    public PosDeviceAdapter(Set<BackendEntry> set) {
        kind = 0;
        HashMap<Class<?>, Object> map = new HashMap<>();
        target = map;

        for (BackendEntry backendInfo : set) {
            map.put(backendInfo.value.getClass(), backendInfo.value);
        }
    }

    public PosDeviceAdapter(Messenger binaryMessenger) {
        kind = 16;
        new Channel(binaryMessenger, "flutter/keyboard", StandardCodec.INSTANCE, 28).setHandler(new KeyEventHandler(this));
    }

    @Override
    public Object attachCompleter(ResultCompleter completer) {
        ListResult result = (ListResult)this.target;
        ArgumentChecks.check("The result can only set once!", result.completer == null);
        result.completer = completer;
        return "ListFuture[" + this + "]";
    }

    public PosDeviceAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 29:
                target = new LinkedHashMap<>();
                break;
            case 7:
                target = new AtomicState(UninitializedState.INSTANCE);
                break;
            case 3:
                target = new LinkedHashSet<>();
                break;
            default:
                target = MutableOptions.create();
        }
    }

    public Bitmap decodeImage(ByteBuffer buf, DecodeRequest request) {
        ImageDecoder.Source src = ImageDecoder.createSource(buf);
        Bitmap img;
        try {
            img = ImageDecoder.decodeBitmap(src, new DecodeListener(this));
        } catch (IOException e) {
            Log.e("FlutterImageDecoderImplDefault", "Failed to decode image", e);
            return null;
        }
        return img;
    }

    public PosDeviceAdapter(MessageExecutor executor, int kind) {
        this.kind = kind;
        switch (kind) {
            case 18:
                target = new BasicChannel(executor, "flutter/system", JsonCodec.INSTANCE, null);
                return;
            default:
                PlatformViewHandler handler = new PlatformViewHandler(4, this);
                new Channel(executor, "flutter/platform_views", StandardCodec.INSTANCE, 28).setHandler(handler);
                return;
        }

    }

    public PosDeviceAdapter(EditText editTextView) {
        kind = 15;
        target = new ValueHolder(editTextView);

    }

    /**
     * Sets the view's pointer icon to the system icon mapped to {@code systemIconName};
     * unknown names fall back to the basic arrow. The name table is built once.
     *
     * @param systemIconName Identifier string for the system icon.
     */
    public void setCursor(String systemIconName) {
        MouseCursorPlugin plugin = (MouseCursorPlugin)this.target;
        View view = (HostView) plugin.view;
        Integer basic = PointerIcon.TYPE_ARROW;
        if (MouseCursorPlugin.cursorIds == null) {
            CursorMap map = new CursorMap(0);
            map.put("alias", PointerIcon.TYPE_ALIAS);
            map.put("allScroll", PointerIcon.TYPE_ALL_SCROLL);
            map.put("basic", basic);
            map.put("cell", PointerIcon.TYPE_CELL);
            map.put("click", PointerIcon.TYPE_HAND);
            map.put("contextMenu", PointerIcon.TYPE_CONTEXT_MENU);
            map.put("copy", PointerIcon.TYPE_COPY);
            map.put("forbidden", PointerIcon.TYPE_NO_DROP);
            map.put("grab", PointerIcon.TYPE_GRAB);
            map.put("grabbing", PointerIcon.TYPE_GRABBING);
            map.put("help", PointerIcon.TYPE_HELP);
            map.put("move", PointerIcon.TYPE_ALL_SCROLL);
            map.put("none", PointerIcon.TYPE_NULL);
            map.put("noDrop", PointerIcon.TYPE_NO_DROP);
            map.put("precise", PointerIcon.TYPE_CROSSHAIR);
            map.put("text", PointerIcon.TYPE_TEXT);
            map.put("resizeColumn", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW);
            map.put("resizeDown", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW);
            map.put("resizeDownLeft", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW);
            map.put("resizeDownRight", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW);
            map.put("resizeLeft", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW);
            map.put("resizeLeftRight", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW);
            map.put("resizeRight", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW);
            map.put("resizeRow", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW);
            map.put("resizeUp", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW);
            map.put("resizeUpDown", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW);
            map.put("resizeUpLeft", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW);
            map.put("resizeUpRight", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW);
            map.put("resizeUpLeftDownRight", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW);
            map.put("resizeUpRightDownLeft", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW);
            map.put("verticalText", PointerIcon.TYPE_VERTICAL_TEXT);
            map.put("wait", PointerIcon.TYPE_WAIT);
            map.put("zoomIn", PointerIcon.TYPE_ZOOM_IN);
            map.put("zoomOut", PointerIcon.TYPE_ZOOM_OUT);
            MouseCursorPlugin.cursorIds = map;
        }
        int systemIconIdentifier = (Integer) MouseCursorPlugin.cursorIds.getOrDefault(systemIconName, basic);
        view.setPointerIcon(PointerIcon.getSystemIcon(
                view.getContext(),
                systemIconIdentifier));
    }

    /**
     * Tries the known security providers in order and returns the first instance
     * created successfully; throws {@link GeneralSecurityException} when none works.
     */
    @Override
    public Object getInstance(String algorithm) throws GeneralSecurityException {
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
        ArrayList<Provider> availableProviders = new ArrayList<>();
        for (int i = 0; i < providerNames.length; i++) {
            Provider provider = Security.getProvider(providerNames[i]);
            if (provider != null) {
                availableProviders.add(provider);
            }
        }
        Exception latestException = null;

        for (Provider provider2 : availableProviders) {
            try {
                return ((InstanceFactory) this.target).getInstance(algorithm, provider2);
            } catch (Exception e2) {
                if (latestException == null) {
                    latestException = e2;
                }
            }

        }
        throw new GeneralSecurityException("No good Provider found.", latestException);
    }
}
