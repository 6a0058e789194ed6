/*
 * Immutable analytics event tagged "SplitAppInfo" that carries twenty device and build
 * descriptors, each held in its own wrapper type. Only the screen layout, supported arch and
 * supported density are required; the other seventeen may be null. getProperties writes each
 * present value's getValue under a camelCase key. equals, hashCode and toString walk all twenty
 * fields in declaration order.
 */
package app;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class SplitAppInfoEvent implements AnalyticsEvent {
    /**
     * Each field is read only through getValue for the map, and through its own equals, hashCode
     * and toString. Their declaration order is the order the hash folds them in, so reordering
     * them changes every hashCode.
     */
    private final Board board;
    private final Bootloader bootloader;
    private final Brand brand;
    private final Device device;
    private final DeviceScreenLayout deviceScreenLayout;
    private final DeviceSupportedArch deviceSupportedArch;
    private final DeviceSupportedDensity deviceSupportedDensity;
    private final DisplayInfo display;
    private final Fingerprint fingerprint;
    private final Hardware hardware;
    private final Host host;
    private final IsEmulator isEmulator;
    private final IsRooted isRooted;
    private final Manufacturer manufacturer;
    private final Product product;
    private final Qemu qemu;
    private final Sku sku;
    private final SocManufacturer socManufacturer;
    private final SocModel socModel;
    private final UserAgent userAgent;

    public SplitAppInfoEvent(
        Board board,
        Bootloader bootloader,
        Brand brand,
        Device device,
        DeviceScreenLayout _deviceScreenLayout,
        DeviceSupportedArch _deviceSupportedArch,
        DeviceSupportedDensity _deviceSupportedDensity,
        DisplayInfo display,
        Fingerprint fingerprint,
        Hardware hardware,
        Host host,
        IsEmulator isEmulator,
        IsRooted isRooted,
        Manufacturer manufacturer,
        Product product,
        Qemu qemu,
        Sku sku,
        SocManufacturer socManufacturer,
        SocModel socModel,
        UserAgent userAgent
    ) {
        // Construction fails fast on a null layout, arch or density, which lets getProperties and
        // hashCode use these three without the null guards the other seventeen fields get.
        Intrinsics.checkNotNullParameter(_deviceScreenLayout, "_deviceScreenLayout");
        Intrinsics.checkNotNullParameter(_deviceSupportedArch, "_deviceSupportedArch");
        Intrinsics.checkNotNullParameter(_deviceSupportedDensity, "_deviceSupportedDensity");

        this.board = board;
        this.bootloader = bootloader;
        this.brand = brand;
        this.device = device;
        this.deviceScreenLayout = _deviceScreenLayout;
        this.deviceSupportedArch = _deviceSupportedArch;
        this.deviceSupportedDensity = _deviceSupportedDensity;
        this.display = display;
        this.fingerprint = fingerprint;
        this.hardware = hardware;
        this.host = host;
        this.isEmulator = isEmulator;
        this.isRooted = isRooted;
        this.manufacturer = manufacturer;
        this.product = product;
        this.qemu = qemu;
        this.sku = sku;
        this.socManufacturer = socManufacturer;
        this.socModel = socModel;
        this.userAgent = userAgent;
    }

    @Override
    public Map<String, Object> getProperties() {
        Map<String, Object> map = new HashMap<>();
        // The eventName entry is always present. With all seventeen optional fields null, the map
        // holds exactly four entries: eventName plus the three required values.
        map.put("eventName", "SplitAppInfo");
        // Optional values that are null leave their key out entirely rather than storing a null
        // value, so consumers must test for key presence.
        if (this.board != null) {
            map.put("board", board.getValue());
        }
        if (this.bootloader != null) {
            map.put("bootloader", bootloader.getValue());
        }
        if (this.brand != null) {
            map.put("brand", brand.getValue());
        }
        if (this.device != null) {
            map.put("device", device.getValue());
        }
        // These three are written unconditionally; the constructor checks mean the field
        // dereference cannot throw here.
        map.put("deviceScreenLayout", deviceScreenLayout.getValue());
        map.put("deviceSupportedArch", deviceSupportedArch.getValue());
        map.put("deviceSupportedDensity", deviceSupportedDensity.getValue());
        if (this.display != null) {
            map.put("display", display.getValue());
        }
        if (this.fingerprint != null) {
            map.put("fingerprint", fingerprint.getValue());
        }
        if (this.hardware != null) {
            map.put("hardware", hardware.getValue());
        }
        if (this.host != null) {
            map.put("host", host.getValue());
        }
        if (this.isEmulator != null) {
            map.put("isEmulator", isEmulator.getValue());
        }
        if (this.isRooted != null) {
            map.put("isRooted", isRooted.getValue());
        }
        if (this.manufacturer != null) {
            map.put("manufacturer", manufacturer.getValue());
        }
        if (this.product != null) {
            map.put("product", product.getValue());
        }
        if (this.qemu != null) {
            map.put("qemu", qemu.getValue());
        }
        if (this.sku != null) {
            map.put("sku", sku.getValue());
        }
        if (this.socManufacturer != null) {
            map.put("socManufacturer", socManufacturer.getValue());
        }
        if (this.socModel != null) {
            map.put("socModel", socModel.getValue());
        }
        if (this.userAgent != null) {
            map.put("userAgent", userAgent.getValue());
        }

        return map;
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        }

        if (!(other instanceof SplitAppInfoEvent)) {
            return false;
        }

        SplitAppInfoEvent that = (SplitAppInfoEvent) other;
        // The instanceof check plus the class being final means only another SplitAppInfoEvent can
        // compare equal. Intrinsics.areEqual matches null to null, so two events are equal exactly
        // when all twenty fields match pairwise.
        if (!Intrinsics.areEqual(this.board, that.board)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bootloader, that.bootloader)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.brand, that.brand)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.device, that.device)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceScreenLayout, that.deviceScreenLayout)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceSupportedArch, that.deviceSupportedArch)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceSupportedDensity, that.deviceSupportedDensity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.display, that.display)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fingerprint, that.fingerprint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hardware, that.hardware)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.host, that.host)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isEmulator, that.isEmulator)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isRooted, that.isRooted)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.manufacturer, that.manufacturer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.product, that.product)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.qemu, that.qemu)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sku, that.sku)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.socManufacturer, that.socManufacturer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.socModel, that.socModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userAgent, that.userAgent)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The hash starts at 0 and folds each field as result * 31 + hash, with null counted as 0.
        // With twenty fields, the board hash ends up multiplied by 31^19 and the userAgent hash by
        // 1. Intermediate overflow wraps silently as int arithmetic defines, so equal events still
        // always hash alike.
        int result = 0;

        result = result * 31 + (board == null ? 0 : board.hashCode());
        result = result * 31 + (bootloader == null ? 0 : bootloader.hashCode());
        result = result * 31 + (brand == null ? 0 : brand.hashCode());
        result = result * 31 + (device == null ? 0 : device.hashCode());
        // The required fields are hashed without a null check, relying on the constructor checks;
        // dropping those checks would make hashCode throw for a null layout, arch or density.
        result = result * 31 + deviceScreenLayout.hashCode();
        result = result * 31 + deviceSupportedArch.hashCode();
        result = result * 31 + deviceSupportedDensity.hashCode();
        result = result * 31 + (display == null ? 0 : display.hashCode());
        result = result * 31 + (fingerprint == null ? 0 : fingerprint.hashCode());
        result = result * 31 + (hardware == null ? 0 : hardware.hashCode());
        result = result * 31 + (host == null ? 0 : host.hashCode());
        result = result * 31 + (isEmulator == null ? 0 : isEmulator.hashCode());
        result = result * 31 + (isRooted == null ? 0 : isRooted.hashCode());
        result = result * 31 + (manufacturer == null ? 0 : manufacturer.hashCode());
        result = result * 31 + (product == null ? 0 : product.hashCode());
        result = result * 31 + (qemu == null ? 0 : qemu.hashCode());
        result = result * 31 + (sku == null ? 0 : sku.hashCode());
        result = result * 31 + (socManufacturer == null ? 0 : socManufacturer.hashCode());
        result = result * 31 + (socModel == null ? 0 : socModel.hashCode());
        result = result * 31 + (userAgent == null ? 0 : userAgent.hashCode());

        return result;
    }

    @Override
    public String toString() {
        // Every field is printed, absent ones as "null", under underscore-prefixed labels that
        // differ from the map keys, so this text does not match the property map layout.
        return "SplitAppInfo(" +
            "_board" + '=' + this.board +
            ", _bootloader" + '=' + this.bootloader +
            ", _brand" + '=' + this.brand +
            ", _device" + '=' + this.device +
            ", _deviceScreenLayout" + '=' + this.deviceScreenLayout +
            ", _deviceSupportedArch" + '=' + this.deviceSupportedArch +
            ", _deviceSupportedDensity" + '=' + this.deviceSupportedDensity +
            ", _display" + '=' + this.display +
            ", _fingerprint" + '=' + this.fingerprint +
            ", _hardware" + '=' + this.hardware +
            ", _host" + '=' + this.host +
            ", _isEmulator" + '=' + this.isEmulator +
            ", _isRooted" + '=' + this.isRooted +
            ", _manufacturer" + '=' + this.manufacturer +
            ", _product" + '=' + this.product +
            ", _qemu" + '=' + this.qemu +
            ", _sku" + '=' + this.sku +
            ", _socManufacturer" + '=' + this.socManufacturer +
            ", _socModel" + '=' + this.socModel +
            ", _userAgent" + '=' + this.userAgent +
            ')';
    }
}
