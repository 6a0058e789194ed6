/*
 * Turns a GraphQL theme response into a ThemeConfig, replacing each null field with a fixed
 * default so none of the six values is null. A missing theme object returns defaultThemeConfig
 * outright.
 */
package o;

import com.alralin.commons.theming.ThemeConfig;
import com.alralin.graphql.api.GetThemeQuery;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeMapper {
    public static final ThemeConfig toThemeConfig(GetThemeQuery.Data data) {
        String logoSrc;
        Intrinsics.checkNotNullParameter(data, "<this>");
        GetThemeQuery.Theme theme = data.getTheme();
        // With no theme at all, every field takes the same value as the per-field fallbacks below.
        if (theme == null) {
            return defaultThemeConfig();
        }
        String brandName = theme.getBrandName();
        if (brandName == null) {
            brandName = "ACME CHECKOUT";
        }
        GetThemeQuery.Logo logo = theme.getLogo();
        // The logo falls back when either the logo object or its src is null. The assignment
        // inside the condition only runs when logo is non-null.
        if (logo == null || (logoSrc = logo.getSrc()) == null) {
            logoSrc = "https://www.checkout.example/public/imgs/logo2x.png";
        }
        String headerColor = theme.getHeaderColor();
        if (headerColor == null) {
            headerColor = "#ad0000";
        }
        String headerTextColor = theme.getHeaderTextColor();
        if (headerTextColor == null) {
            headerTextColor = "#FFFFFF";
        }
        String buttonPrimaryColor = theme.getButtonPrimaryColor();
        if (buttonPrimaryColor == null) {
            buttonPrimaryColor = "#1c82f8";
        }
        String buttonPrimaryTextColor = theme.getButtonPrimaryTextColor();
        if (buttonPrimaryTextColor == null) {
            buttonPrimaryTextColor = "#FFFFFF";
        }
        // Argument order is brand name, logo source, header colour, header text colour, button
        // colour, then button text colour.
        return new ThemeConfig(brandName, logoSrc, headerColor, headerTextColor, buttonPrimaryColor, buttonPrimaryTextColor);
    }

    public static final ThemeConfig defaultThemeConfig() {
        // The button colours use the same defaults as toThemeConfig,
        // so the argument order has to match that ThemeConfig constructor.
        return new ThemeConfig("ACME CHECKOUT", "https://www.checkout.example/public/imgs/logo2x.png", "#ad0000", "#FFFFFF", "#1c82f8", "#FFFFFF");
    }
}
