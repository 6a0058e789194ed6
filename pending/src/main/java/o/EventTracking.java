/*
 * Builds analytics events from loose call-site values and sends each one to an AnalyticsTracker
 * through its trackEvent method. The tracking methods wrap each value in its own small parameter
 * type and settle missing values in one of a few ways: an empty string, -1, false, or a null in
 * place of the wrapper. They then construct one event type from those wrappers and make a single
 * trackEvent call. There is no shared state of the class's own, but a few methods read the
 * registration source from the tracker's user property blob or a static flag on the application
 * class. Methods whose names end in $default null the arguments whose mask bits are set and
 * delegate to the matching full overload, which then applies its own fallbacks.
 */
package o;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;

/**
 * Holds only static methods. Many overloads share a name (track, trackAlt, trackSimple, trackWith,
 * trackAction) and differ in parameter list and in the event type they build, so the argument
 * types at a call site decide which event is sent.
 */
public final class EventTracking {
    /**
     * Sends a FullEvent in which absent values are replaced rather than dropped. longText is
     * parsed to a long, and a null text or a null parse result becomes -1. Null counts become -1,
     * and a null URL, type or subtitle becomes the empty string. enabled is stored as 1 or 0,
     * while source and connectionStatus go in as given. Example: longText "250", count null and
     * enabled true give 250, -1 and 1.
     */
    public static final void track(AnalyticsTracker baseFeature, String source, String longText, String channelUrl,
            Integer count, String channelType, boolean enabled, Integer otherCount, String connectionStatus,
            String subtitle) {
        SourceInfo sourceInfo = new SourceInfo(source);
        Number number;
        long longValue;
        // The parse result is assigned inside the condition so the null check and the parse happen
        // once; a null text short-circuits before the parser is called.
        if (longText != null && (number = NumberParser.parseLong(longText)) != null) {
            longValue = number.longValue();
        } else {
            longValue = -1L;
        }
        LongParam longParam = new LongParam(longValue);
        String url = channelUrl == null ? "" : channelUrl;
        UrlParam urlParam = new UrlParam(url);
        int countValue = count != null ? count.intValue() : -1;
        IntParam intParam = new IntParam(countValue);
        String type = channelType == null ? "" : channelType;
        TypeParam typeParam = new TypeParam(type);
        FlagParam flagParam = new FlagParam(enabled ? 1 : 0);
        int otherCountValue = otherCount != null ? otherCount.intValue() : -1;
        IntParam2 intParam2 = new IntParam2(otherCountValue);
        StatusParam statusParam = new StatusParam(connectionStatus);
        String subtitleText = subtitle != null ? subtitle : "";
        SubtitleParam subtitleParam = new SubtitleParam(subtitleText);
        baseFeature.trackEvent(new FullEvent(urlParam, typeParam, intParam, statusParam, flagParam, longParam,
                subtitleParam, intParam2, sourceInfo));
    }

    /**
     * A null start produces a null StartParam rather than a -1 default, so the SimpleEvent then
     * receives a null start wrapper.
     */
    public static final void trackAlt(AnalyticsTracker baseFeature, String source, Integer start) {
        SourceInfo sourceInfo = new SourceInfo(source);
        StartParam startParam;
        if (start != null) {
            startParam = new StartParam(start.intValue());
        } else {
            startParam = null;
        }
        baseFeature.trackEvent(new SimpleEvent(startParam, sourceInfo));
    }

    /**
     * Defaults source and status to the empty string and value to -1, but hands interaction to its
     * wrapper unchanged, so a null interaction is wrapped as null.
     */
    public static final void trackSimple(AnalyticsTracker baseFeature, String interaction, String source, Long value,
            String status) {
        InteractionParam interactionParam = new InteractionParam(interaction);
        String sourceText = source == null ? "" : source;
        SourceInfo sourceInfo = new SourceInfo(sourceText);
        long longValue = value != null ? value.longValue() : -1L;
        LongParam longParam = new LongParam(longValue);
        String statusText = status == null ? "" : status;
        StatusParam statusParam = new StatusParam(statusText);
        baseFeature.trackEvent(new ColorEvent(statusParam, interactionParam, longParam, sourceInfo));
    }

    /**
     * Builds a ClearFocusEvent from the same inputs as the track overload below, which builds a
     * HintEvent instead. count and value become null wrappers when absent, while the three strings
     * are wrapped unchanged even if null.
     */
    public static final void trackSimple(AnalyticsTracker baseFeature, String channelCustomType, Integer count,
            String channelUrl, boolean flag, String source, Long value) {
        TypeParam typeParam = new TypeParam(channelCustomType);
        IntParam intParam = count != null ? new IntParam(count.intValue()) : null;
        UrlParam urlParam = new UrlParam(channelUrl);
        BoolParam boolParam = new BoolParam(flag);
        SourceInfo sourceInfo = new SourceInfo(source);
        LongParam longParam = value != null ? new LongParam(value.longValue()) : null;
        baseFeature.trackEvent(new ClearFocusEvent(urlParam, typeParam, intParam, boolParam, longParam, sourceInfo));
    }

    /**
     * Mirrors the trackSimple overload above, with the same argument list and the same null
     * handling; only the event type differs, so a field added to one is not added to the other.
     */
    public static final void track(AnalyticsTracker baseFeature, String channelCustomType, Integer count,
            String channelUrl, boolean flag, String source, Long value) {
        TypeParam typeParam = new TypeParam(channelCustomType);
        IntParam intParam = count != null ? new IntParam(count.intValue()) : null;
        BoolParam boolParam = new BoolParam(flag);
        SourceInfo sourceInfo = new SourceInfo(source);
        LongParam longParam = value != null ? new LongParam(value.longValue()) : null;
        UrlParam urlParam = new UrlParam(channelUrl);
        baseFeature.trackEvent(new HintEvent(urlParam, typeParam, intParam, boolParam, longParam, sourceInfo));
    }

    /**
     * Treats its two strings differently: a null channelUrl becomes the empty string, while a null
     * channelType makes the type wrapper null. count is a primitive and is always sent; value is
     * sent only when non-null.
     */
    public static final void trackWith(AnalyticsTracker feature, String channelUrl, String channelType, boolean flag,
            String _source, int count, Long value) {
        String url = channelUrl == null ? "" : channelUrl;
        UrlParam urlParam = new UrlParam(url);
        TypeParam typeParam = channelType != null ? new TypeParam(channelType) : null;
        BoolParam boolParam = new BoolParam(flag);
        SourceInfo sourceInfo = new SourceInfo(_source);
        IntParam intParam = new IntParam(count);
        LongParam longParam = value != null ? new LongParam(value.longValue()) : null;
        feature.trackEvent(new QueryEvent(urlParam, typeParam, intParam, boolParam, longParam, sourceInfo));
    }

    /**
     * Reads its fields from the event's properties map by key instead of from arguments. Each
     * value goes through toString, so numbers or booleans stored under a key are accepted as well
     * as strings. Missing keys fall back to the empty string for source, URL and group, to a null
     * FlowParam for flow, to false for the admin flag, and to -1 for the three numeric keys. The
     * group text ends up in the SourceParam, while the source key feeds SourceInfo.
     */
    public static final void trackAction(AnalyticsTracker baseFeature, NewEvents newEvent) {
        Object sourceValue = newEvent.getPropertiesMap().get("source");
        String group = "";
        String source;
        // The toString result is assigned inside the condition, so a value whose toString returns
        // null is handled like a missing key.
        if (sourceValue == null || (source = sourceValue.toString()) == null) {
            source = "";
        }
        SourceInfo sourceInfo = new SourceInfo(source);
        Object channelUrlValue = newEvent.getPropertiesMap().get("channelUrl");
        String channelUrl;
        if (channelUrlValue == null || (channelUrl = channelUrlValue.toString()) == null) {
            channelUrl = "";
        }
        UrlParam urlParam = new UrlParam(channelUrl);
        Object groupValue = newEvent.getPropertiesMap().get("group");
        if (groupValue != null) {
            String groupText = groupValue.toString();
            if (groupText != null) {
                group = groupText;
            }
        }
        SourceParam sourceParam = new SourceParam(group);
        Object flowValue = newEvent.getPropertiesMap().get("flow");
        // Starts as null and is set only when the phonebook key is present with non-null text, so
        // an absent key leaves it null and yields -1 below.
        Number phonebookSize = null;
        String flow;
        FlowParam flowParam;
        if (flowValue != null && (flow = flowValue.toString()) != null) {
            flowParam = new FlowParam(flow);
        } else {
            flowParam = null;
        }
        Object adminValue = newEvent.getPropertiesMap().get("isAdmin");
        // Boolean.parseBoolean is true only for the text "true" in any letter case, and it is
        // false for null. A stored Boolean true or the string "TRUE" therefore gives true, while
        // "1" or "yes" give false.
        boolean isAdmin = Boolean.parseBoolean(adminValue != null ? adminValue.toString() : null);
        BoolParam boolParam = new BoolParam(isAdmin);
        Object timeSpentValue = newEvent.getPropertiesMap().get("timeSpent");
        String timeSpentText;
        Number timeSpent;
        // timeSpent is parsed as a long, while the two count keys below go through parseNumber. In
        // each case a null parse result leads to -1; for example, timeSpent "90" gives 90 and an
        // absent key gives -1.
        if (timeSpentValue != null && (timeSpentText = timeSpentValue.toString()) != null) {
            timeSpent = NumberParser.parseLong(timeSpentText);
        } else {
            timeSpent = null;
        }
        long timeSpentLong = timeSpent != null ? timeSpent.longValue() : -1L;
        TimeParam timeParam = new TimeParam(timeSpentLong);
        Object contactsValue = newEvent.getPropertiesMap().get("contactsondream11");
        String contactsText;
        Number contacts;
        if (contactsValue != null && (contactsText = contactsValue.toString()) != null) {
            contacts = NumberParser.parseNumber(contactsText);
        } else {
            contacts = null;
        }
        // intValue narrows whatever Number the parser returned to an int, so values outside the
        // int range are not kept as they were.
        int contactsCount = contacts != null ? contacts.intValue() : -1;
        CountParam countParam = new CountParam(contactsCount);
        Object phonebookValue = newEvent.getPropertiesMap().get("SizeOfPhonebook");
        if (phonebookValue != null) {
            String phonebookText = phonebookValue.toString();
            if (phonebookText != null) {
                phonebookSize = NumberParser.parseNumber(phonebookText);
            }
        }
        int phonebookCount = phonebookSize != null ? phonebookSize.intValue() : -1;
        PhonebookParam phonebookParam = new PhonebookParam(phonebookCount);
        baseFeature.trackEvent(new GroupEvent(countParam, phonebookParam, urlParam, flowParam, sourceParam, boolParam,
                sourceInfo, timeParam));
    }

    /**
     * group is optional and yields a null SourceParam when absent. The other strings are wrapped
     * unchanged even if null, and count is always sent.
     */
    public static final void track(AnalyticsTracker baseFeature, String group, boolean flag, String source,
            String channelCustomType, int count, String channelUrl) {
        SourceParam sourceParam = group != null ? new SourceParam(group) : null;
        BoolParam boolParam = new BoolParam(flag);
        SourceInfo sourceInfo = new SourceInfo(source);
        TypeParam typeParam = new TypeParam(channelCustomType);
        IntParam intParam = new IntParam(count);
        UrlParam urlParam = new UrlParam(channelUrl);
        baseFeature.trackEvent(new ViewsEvent(urlParam, typeParam, intParam, sourceParam, boolParam, sourceInfo));
    }

    /**
     * Only menu gets a fallback, the empty string; source, activeState and updateType are wrapped
     * as given.
     */
    public static final void trackWith(AnalyticsTracker baseFeature, String source, String activeState, String menu,
            String updateType) {
        SourceInfo sourceInfo = new SourceInfo(source);
        ActiveParam activeParam = new ActiveParam(activeState);
        String menuText = menu == null ? "" : menu;
        MenuParam menuParam = new MenuParam(menuText);
        UpdateTypeParam updateTypeParam = new UpdateTypeParam(updateType);
        baseFeature.trackEvent(new UpdateEvent(activeParam, menuParam, sourceInfo, updateTypeParam));
    }

    // Replaces the optional arguments whose bits are set in mask with their defaults.
    public static void trackWith$default(AnalyticsTracker managers, String source, String spinnerText,
            String longText, int start, int end, int mask) {
        // Bit 4 clears spinnerText and bit 8 clears longText, and other bits are ignored. Example:
        // mask 12 clears both, so the event gets neither a spinner nor a long wrapper, while start
        // and end still pass through.
        trackWith(managers, source, (mask & 4) != 0 ? null : spinnerText, (mask & 8) != 0 ? null : longText, start,
                end);
    }

    /**
     * spinnerText is optional and becomes a null wrapper when absent. longText produces a
     * LongParam2 only when it is non-null and parses; otherwise the wrapper stays null rather than
     * falling back to -1 as in the first track overload. start and end are primitives and always
     * sent.
     */
    public static final void trackWith(AnalyticsTracker baseFeature, String source, String spinnerText,
            String longText, int start, int end) {
        SourceInfo sourceInfo = new SourceInfo(source);
        LongParam2 longParam2 = null;
        SpinnerParam spinnerParam = spinnerText != null ? new SpinnerParam(spinnerText) : null;
        if (longText != null) {
            Long parsed = NumberParser.parseLong(longText);
            if (parsed != null) {
                longParam2 = new LongParam2(parsed.longValue());
            }
        }
        StartParam startParam = new StartParam(start);
        EndParam endParam = new EndParam(end);
        baseFeature.trackEvent(new SuggestionEvent(longParam2, startParam, endParam, spinnerParam, sourceInfo));
    }

    // Replaces the optional arguments whose bits are set in mask with their defaults.
    public static void track$default(AnalyticsTracker managers, int navigationIcon, int delegate,
            double subtitleAppearance, String suggestions, String errorText, String channelUrl, Long value,
            Boolean flag, Integer count, String channelType, double aboveValue, String contestType,
            String contestCategory, String behaviour, String contestPage, int convertValue, long touchValue,
            boolean trackDrawable, String inviteCode, boolean wrap, boolean resourceFlag, int contentInsetEnd,
            String navigation, int anchorPos, int clearAnchorPos, int mask) {
        // Clears errorText on bit 0x20, channelUrl on 0x40, value on 0x80, count on 0x200,
        // channelType on 0x400 and navigation on 0x800000. Other bits leave their arguments alone,
        // though the full overload still maps a null suggestions to "-1" and a null flag to false.
        // Example: mask 0x60 sends neither a show-text nor a URL wrapper.
        track(managers, navigationIcon, delegate, subtitleAppearance, suggestions,
                (mask & 0x20) != 0 ? null : errorText, (mask & 0x40) != 0 ? null : channelUrl,
                (mask & 0x80) != 0 ? null : value, flag, (mask & 0x200) != 0 ? null : count,
                (mask & 0x400) != 0 ? null : channelType, aboveValue, contestType, contestCategory, behaviour,
                contestPage, convertValue, touchValue, trackDrawable, inviteCode, wrap, resourceFlag, contentInsetEnd,
                (mask & 0x800000) != 0 ? null : navigation, anchorPos, clearAnchorPos);
    }

    /**
     * Sends an IconifiedEvent. suggestions falls back to the string "-1" rather than an empty
     * string, and flag falls back to false. errorText, channelUrl, value, count, channelType and
     * navigation become null wrappers when absent, while the remaining strings and primitives are
     * wrapped as given.
     */
    public static final void track(AnalyticsTracker baseFeature, int navigationIcon, int delegate,
            double subtitleAppearance, String suggestions, String errorText, String channelUrl, Long value,
            Boolean flag, Integer count, String channelType, double aboveValue, String contestType,
            String contestCategory, String behaviour, String contestPage, int convertValue, long touchValue,
            boolean trackDrawable, String inviteCode, boolean wrap, boolean resourceFlag, int contentInsetEnd,
            String navigation, int anchorPos, int clearAnchorPos) {
        NavigationIconParam navigationIconParam = new NavigationIconParam(navigationIcon);
        DelegateParam delegateParam = new DelegateParam(delegate);
        SubtitleAppearanceParam subtitleAppearanceParam = new SubtitleAppearanceParam(subtitleAppearance);
        String suggestionsText = suggestions == null ? "-1" : suggestions;
        SuggestionsParam suggestionsParam = new SuggestionsParam(suggestionsText);
        ShowTextParam showTextParam = errorText != null ? new ShowTextParam(errorText) : null;
        UrlParam urlParam = channelUrl != null ? new UrlParam(channelUrl) : null;
        LongParam longParam;
        if (value != null) {
            longParam = new LongParam(value.longValue());
        } else {
            longParam = null;
        }
        boolean flagValue = flag != null ? flag.booleanValue() : false;
        BoolParam boolParam = new BoolParam(flagValue);
        IntParam intParam = count != null ? new IntParam(count.intValue()) : null;
        TypeParam typeParam = channelType != null ? new TypeParam(channelType) : null;
        AboveParam aboveParam = new AboveParam(aboveValue);
        RefinementParam refinementParam = new RefinementParam(contestType);
        CursorParam cursorParam = new CursorParam(contestCategory);
        IntentParam intentParam = new IntentParam(behaviour);
        RefinementParam2 refinementParam2 = new RefinementParam2(contestPage);
        StringParam2 stringParam2 = new StringParam2(convertValue);
        TouchParam touchParam = new TouchParam(touchValue);
        DrawableParam drawableParam = new DrawableParam(trackDrawable);
        ThemeParam themeParam = new ThemeParam(inviteCode);
        WrapParam wrapParam = new WrapParam(wrap);
        IdParam3 idParam3 = new IdParam3(resourceFlag);
        EndParam2 endParam2 = new EndParam2(contentInsetEnd);
        NavigationParam navigationParam = navigation != null ? new NavigationParam(navigation) : null;
        AnchorPosParam anchorPosParam = new AnchorPosParam(anchorPos);
        ClearAnchorPosParam clearAnchorPosParam = new ClearAnchorPosParam(clearAnchorPos);
        // These four wrappers are built from constants, so every event from this method carries
        // the same color-state, anim, switch and has-value values whatever the arguments are.
        ColorStateParam colorStateParam = new ColorStateParam(false);
        AnimParam animParam = new AnimParam(0);
        SwitchParam switchParam = new SwitchParam(0.0);
        HasValueParam hasValueParam = new HasValueParam(false);
        // The two null slots and the closing integer literal are the same on every call. The
        // positional argument list has to follow the event constructor's order exactly.
        baseFeature.trackEvent(new IconifiedEvent(intentParam, null, urlParam, typeParam, intParam, null, cursorParam,
                suggestionsParam, refinementParam2, stringParam2, refinementParam, switchParam, animParam, touchParam,
                aboveParam, showTextParam, drawableParam, colorStateParam, themeParam, boolParam, wrapParam,
                hasValueParam, idParam3, endParam2, navigationParam, longParam, subtitleAppearanceParam,
                navigationIconParam, anchorPosParam, clearAnchorPosParam, delegateParam, 34));
    }

    // Replaces the optional arguments whose bits are set in mask with their defaults.
    public static void trackSimple$default(AnalyticsTracker managers, int navigationIcon, int delegate,
            double subtitleAppearance, String suggestions, String channelUrl, Boolean flag, Integer count,
            String channelType, double aboveValue, String contestType, String contestCategory, String behaviour,
            String contestPage, int convertValue, long touchValue, boolean trackDrawable, String inviteCode,
            boolean wrap, boolean resourceFlag, int contentInsetEnd, String navigation, int widgetValue,
            int clearAnchorPos, boolean wrappedArray, String leagueJoinSource, String mode, int mask) {
        // Clears channelUrl on bit 0x20, count on 0x80, channelType on 0x100 and navigation on
        // 0x200000. This layout differs from track$default's, where 0x20 clears errorText, so a
        // mask built for one does not fit the other.
        trackSimple(managers, navigationIcon, delegate, subtitleAppearance, suggestions,
                (mask & 0x20) != 0 ? null : channelUrl, flag, (mask & 0x80) != 0 ? null : count,
                (mask & 0x100) != 0 ? null : channelType, aboveValue, contestType, contestCategory, behaviour,
                contestPage, convertValue, touchValue, trackDrawable, inviteCode, wrap, resourceFlag, contentInsetEnd,
                (mask & 0x200000) != 0 ? null : navigation, widgetValue, clearAnchorPos, wrappedArray,
                leagueJoinSource, mode);
    }

    /**
     * Shares the null handling of the long track overload: suggestions goes to "-1", flag to
     * false, and URL, count, type and navigation are optional. It sends a QueryRefinementEvent and
     * adds widget, array, league-join-source and mode wrappers. It takes no errorText, value or
     * anchorPos argument.
     */
    public static final void trackSimple(AnalyticsTracker baseFeature, int navigationIcon, int delegate,
            double subtitleAppearance, String suggestions, String channelUrl, Boolean flag, Integer count,
            String channelType, double aboveValue, String contestType, String contestCategory, String behaviour,
            String contestPage, int convertValue, long touchValue, boolean trackDrawable, String inviteCode,
            boolean wrap, boolean resourceFlag, int contentInsetEnd, String navigation, int widgetValue,
            int clearAnchorPos, boolean wrappedArray, String leagueJoinSource, String mode) {
        NavigationIconParam navigationIconParam = new NavigationIconParam(navigationIcon);
        DelegateParam delegateParam = new DelegateParam(delegate);
        SubtitleAppearanceParam subtitleAppearanceParam = new SubtitleAppearanceParam(subtitleAppearance);
        String suggestionsText = suggestions == null ? "-1" : suggestions;
        SuggestionsParam suggestionsParam = new SuggestionsParam(suggestionsText);
        UrlParam urlParam = channelUrl != null ? new UrlParam(channelUrl) : null;
        boolean flagValue;
        if (flag != null) {
            flagValue = flag;
        } else {
            flagValue = false;
        }
        BoolParam boolParam = new BoolParam(flagValue);
        IntParam intParam = count != null ? new IntParam(count.intValue()) : null;
        TypeParam typeParam = channelType != null ? new TypeParam(channelType) : null;
        AboveParam aboveParam = new AboveParam(aboveValue);
        RefinementParam refinementParam = new RefinementParam(contestType);
        CursorParam cursorParam = new CursorParam(contestCategory);
        IntentParam intentParam = new IntentParam(behaviour);
        RefinementParam2 refinementParam2 = new RefinementParam2(contestPage);
        StringParam2 stringParam2 = new StringParam2(convertValue);
        TouchParam touchParam = new TouchParam(touchValue);
        DrawableParam drawableParam = new DrawableParam(trackDrawable);
        ThemeParam themeParam = new ThemeParam(inviteCode);
        WrapParam wrapParam = new WrapParam(wrap);
        IdParam3 idParam3 = new IdParam3(resourceFlag);
        EndParam2 endParam2 = new EndParam2(contentInsetEnd);
        NavigationParam navigationParam = navigation != null ? new NavigationParam(navigation) : null;
        ClearAnchorPosParam clearAnchorPosParam = new ClearAnchorPosParam(clearAnchorPos);
        WidgetParam widgetParam = new WidgetParam(widgetValue);
        ArrayParam arrayParam = new ArrayParam(wrappedArray);
        LeagueJoinSourceParam leagueJoinSourceParam = new LeagueJoinSourceParam(leagueJoinSource);
        ModeParam modeParam = new ModeParam(mode);
        // TitleMarginParam is always -1, and the switch, anim and has-value wrappers are constants
        // as in the track overload, so none of them reflect caller input.
        TitleMarginParam titleMarginParam = new TitleMarginParam(-1);
        SwitchParam switchParam = new SwitchParam(0.0);
        AnimParam animParam = new AnimParam(0);
        HasValueParam hasValueParam = new HasValueParam(false);
        // The four null slots and the closing integer literal are fixed for every call, and the
        // positional order has to match the event constructor.
        baseFeature.trackEvent(new QueryRefinementEvent(null, intentParam, null, urlParam, typeParam, intParam, null,
                cursorParam, suggestionsParam, refinementParam2, stringParam2, refinementParam, switchParam,
                animParam, touchParam, aboveParam, drawableParam, themeParam, boolParam, null, wrapParam,
                hasValueParam, idParam3, arrayParam, leagueJoinSourceParam, modeParam, endParam2, navigationParam,
                subtitleAppearanceParam, titleMarginParam, navigationIconParam, widgetParam, clearAnchorPosParam,
                delegateParam, 524357));
    }

    /**
     * Builds a MaxWidthEvent from the variant, an optional iterator text, a deep-link flag read
     * from a static field of the application class, and the registration source from the tracker.
     * The static flag is unboxed with booleanValue, so it must be non-null when this runs; a null
     * Boolean would throw NullPointerException.
     */
    public static final void trackAction(AnalyticsTracker baseFeature, String variant, String source,
            String iteratorText) {
        VariantParam variantParam = new VariantParam(variant);
        IteratorParam iteratorParam = iteratorText != null ? new IteratorParam(iteratorText) : null;
        Boolean fromDeeplink = DreamApplication.isFromFCDeeplink;
        GravityParam gravityParam = new GravityParam(FlagConverter.convert(fromDeeplink.booleanValue()));
        String registrationSource = baseFeature.getUserPropertyBlob().getRegistrationSource();
        // A null registration source is sent as the empty string; the same lookup and fallback
        // appear in every method here that builds a ToolbarItem3.
        String registration = registrationSource == null ? "" : registrationSource;
        ToolbarItem3 toolbarItem = new ToolbarItem3(registration);
        baseFeature.trackEvent(new MaxWidthEvent(gravityParam, toolbarItem, iteratorParam, variantParam));
    }

    // Replaces the optional arguments whose bits are set in mask with their defaults.
    public static void trackAction$default(AnalyticsTracker managers, String source, String selection,
            String requestId, Boolean fitFlag, String channelUrl, int mask) {
        // Clears source on bit 2, requestId on bit 8 and fitFlag on bit 0x10, while selection and
        // channelUrl always pass through. Example: mask 0x18 sends neither a request nor a fit
        // wrapper.
        trackAction(managers, (mask & 2) != 0 ? null : source, selection, (mask & 8) != 0 ? null : requestId,
                (mask & 0x10) != 0 ? null : fitFlag, channelUrl);
    }

    /**
     * source, requestId and fitFlag are optional and give null wrappers when absent; selection and
     * channelUrl are wrapped as given.
     */
    public static final void trackAction(AnalyticsTracker baseFeature, String source, String selection,
            String requestId, Boolean fitFlag, String channelUrl) {
        SourceInfo sourceInfo = source != null ? new SourceInfo(source) : null;
        SelectionParam selectionParam = new SelectionParam(selection);
        RequestParam requestParam;
        if (requestId != null) {
            // Places the id between the fixed prefix "Request" and the suffix "1", so requestId
            // "42" becomes "Request421".
            StringBuilder builder = new StringBuilder("Request").append(requestId).append("1");
            requestParam = new RequestParam(builder.toString());
        } else {
            requestParam = null;
        }
        BoolParam2 boolParam2 = fitFlag != null ? new BoolParam2(fitFlag.booleanValue()) : null;
        UrlParam urlParam = new UrlParam(channelUrl);
        baseFeature.trackEvent(new SearchDataEvent(urlParam, requestParam, selectionParam, sourceInfo, boolParam2));
    }

    /**
     * Builds a TabViewEvent. executorValue, drag and count are the only optional inputs and become
     * null wrappers when absent; every string is wrapped unchanged even if null, and the
     * primitives are always sent.
     */
    public static final void trackAlt(AnalyticsTracker baseFeature, long resourceUri, int delegate,
            int navigationIcon, String contestShareSoure, String channelUrl, String contestCategory,
            String contestType, String flow, String contestCreationSource, int end, Long executorValue,
            Integer drag, Integer count) {
        ResourceUriParam resourceUriParam = new ResourceUriParam(resourceUri);
        DelegateParam delegateParam = new DelegateParam(delegate);
        NavigationIconParam navigationIconParam = new NavigationIconParam(navigationIcon);
        ShareSourceParam shareSourceParam = new ShareSourceParam(contestShareSoure);
        UrlParam urlParam = new UrlParam(channelUrl);
        CursorParam cursorParam = new CursorParam(contestCategory);
        RefinementParam refinementParam = new RefinementParam(contestType);
        FlowParam flowParam = new FlowParam(flow);
        ContextParam contextParam = new ContextParam(contestCreationSource);
        EndParam endParam = new EndParam(end);
        ExecutorParam executorParam = executorValue != null ? new ExecutorParam(executorValue.longValue()) : null;
        DragParam dragParam = drag != null ? new DragParam(drag.intValue()) : null;
        IntParam intParam = count != null ? new IntParam(count.intValue()) : null;
        baseFeature.trackEvent(new TabViewEvent(shareSourceParam, contextParam, urlParam, intParam, cursorParam,
                resourceUriParam, refinementParam, dragParam, flowParam, endParam, navigationIconParam,
                executorParam, delegateParam));
    }

    /**
     * Sends a ReplaceTextEvent whose platform is always the literal "NATIVE". The caller supplies
     * only the error message, wallet name and placement, each wrapped unchanged.
     */
    public static final void trackWith(AnalyticsTracker baseFeature, String errorMessage, String walletName,
            String placement) {
        PlacementParam placementParam = new PlacementParam(placement);
        ShowTextParam showTextParam = new ShowTextParam(errorMessage);
        WalletNameParam walletNameParam = new WalletNameParam(walletName);
        PlatformParam platformParam = new PlatformParam("NATIVE");
        baseFeature.trackEvent(new ReplaceTextEvent(platformParam, showTextParam, placementParam, walletNameParam));
    }

    /**
     * Sends a QueryTextListenerEvent with source, error message and variant wrapped as given. Like
     * the MaxWidthEvent builder, it attaches the registration source read from the tracker, with
     * null sent as the empty string.
     */
    public static final void trackAlt(AnalyticsTracker baseFeature, String source, String errorMessage,
            String variant, String loginVersion, String category) {
        SourceInfo sourceInfo = new SourceInfo(source);
        ShowTextParam showTextParam = new ShowTextParam(errorMessage);
        VariantParam variantParam = new VariantParam(variant);
        String registrationSource = baseFeature.getUserPropertyBlob().getRegistrationSource();
        String registration = registrationSource == null ? "" : registrationSource;
        ToolbarItem3 toolbarItem = new ToolbarItem3(registration);
        baseFeature.trackEvent(new QueryTextListenerEvent(showTextParam, toolbarItem, sourceInfo, variantParam));
    }

    public static final void trackAlt(AnalyticsTracker baseFeature, String channelUrl, String channelType,
            boolean flag, String source, int count, Long value) {
        // count is sent as text: 7 becomes "7", and a negative count keeps its sign, so -1 becomes
        // "-1".
        ColumnParam columnParam = new ColumnParam(String.valueOf(count));
        SourceInfo sourceInfo = new SourceInfo(source);
        UrlParam urlParam = new UrlParam(channelUrl);
        BoolParam boolParam = new BoolParam(flag);
        LongParam longParam = value != null ? new LongParam(value.longValue()) : null;
        TypeParam typeParam = new TypeParam(channelType);
        baseFeature.trackEvent(new MaxWidthItemEvent(urlParam, typeParam, columnParam, boolParam, longParam,
                sourceInfo));
    }

    /**
     * Every argument is wrapped as given, with no fallbacks. It builds the same six wrappers as
     * the trackWith overload that follows; only the event type differs, InputTypeEvent here and
     * ImeOptionsEvent there.
     */
    public static final void trackSimple(AnalyticsTracker baseFeature, String screen, long logo, String channelUrl,
            int count, String channelType, boolean flag) {
        BoolParam boolParam = new BoolParam(flag);
        TypeParam typeParam = new TypeParam(channelType);
        UrlParam urlParam = new UrlParam(channelUrl);
        IntParam intParam = new IntParam(count);
        ScreenParam screenParam = new ScreenParam(screen);
        LogoParam logoParam = new LogoParam(logo);
        baseFeature.trackEvent(new InputTypeEvent(urlParam, typeParam, intParam, boolParam, logoParam, screenParam));
    }

    /**
     * Identical to the trackSimple overload above apart from the event type, so a change to one
     * does not reach the other.
     */
    public static final void trackWith(AnalyticsTracker baseFeature, String screen, long logo, String channelUrl,
            int count, String channelType, boolean flag) {
        BoolParam boolParam = new BoolParam(flag);
        TypeParam typeParam = new TypeParam(channelType);
        UrlParam urlParam = new UrlParam(channelUrl);
        IntParam intParam = new IntParam(count);
        ScreenParam screenParam = new ScreenParam(screen);
        LogoParam logoParam = new LogoParam(logo);
        baseFeature.trackEvent(new ImeOptionsEvent(urlParam, typeParam, intParam, boolParam, logoParam, screenParam));
    }

    /**
     * Only value is optional and gives a null LongParam when absent; mediaType and the channel
     * fields are wrapped unchanged.
     */
    public static final void trackAlt(AnalyticsTracker baseFeature, String mediaType, String channelUrl,
            String channelType, int count, Long value, boolean flag) {
        UrlParam urlParam = new UrlParam(channelUrl);
        TypeParam typeParam = new TypeParam(channelType);
        BoolParam boolParam = new BoolParam(flag);
        IntParam intParam = new IntParam(count);
        LongParam longParam = value != null ? new LongParam(value.longValue()) : null;
        MediaTypeParam mediaTypeParam = new MediaTypeParam(mediaType);
        baseFeature.trackEvent(new ItemClickedEvent(urlParam, typeParam, intParam, boolParam, mediaTypeParam,
                longParam));
    }

    /**
     * Every input is required here, including value as a primitive long, so unlike the
     * neighbouring builders the long wrapper is never null.
     */
    public static final void trackSimple(AnalyticsTracker baseFeature, String channelUrl, boolean trackTint,
            String source, String channelType, int count, long value, boolean flag) {
        UrlParam urlParam = new UrlParam(channelUrl);
        TypeParam typeParam = new TypeParam(channelType);
        BoolParam boolParam = new BoolParam(flag);
        IntParam intParam = new IntParam(count);
        LongParam longParam = new LongParam(value);
        SourceInfo sourceInfo = new SourceInfo(source);
        TrackTintParam trackTintParam = new TrackTintParam(trackTint);
        baseFeature.trackEvent(new CollapseEvent(urlParam, typeParam, intParam, trackTintParam, boolParam, longParam,
                sourceInfo));
    }

    /**
     * value is the only optional input; the other arguments are wrapped unchanged, count as a
     * primitive.
     */
    public static final void trackWith(AnalyticsTracker baseFeature, boolean flag, String channelUrl, int count,
            Long value, String channelType, String source) {
        BoolParam boolParam = new BoolParam(flag);
        UrlParam urlParam = new UrlParam(channelUrl);
        IntParam intParam = new IntParam(count);
        LongParam longParam = value != null ? new LongParam(value.longValue()) : null;
        TypeParam typeParam = new TypeParam(channelType);
        SourceInfo sourceInfo = new SourceInfo(source);
        baseFeature.trackEvent(new ExpandEvent(urlParam, typeParam, intParam, boolParam, longParam, sourceInfo));
    }

    /**
     * Sends a FilterEvent with the same literal "NATIVE" platform as the ReplaceTextEvent builder,
     * plus the wallet name and placement as given.
     */
    public static final void trackSimple(AnalyticsTracker baseFeature, String walletName, String placement) {
        WalletNameParam walletNameParam = new WalletNameParam(walletName);
        PlacementParam placementParam = new PlacementParam(placement);
        PlatformParam platformParam = new PlatformParam("NATIVE");
        baseFeature.trackEvent(new FilterEvent(platformParam, placementParam, walletNameParam));
    }

    /**
     * Passes the caller's EventTracker, together with the event, to a two-argument trackEvent
     * overload. The registration source is looked up as in the other ToolbarItem3 builders.
     */
    public static final void trackWith(AnalyticsTracker baseFeature, String source, String installedApp,
            boolean installed, EventTracker eventTracker) {
        SourceInfo sourceInfo = new SourceInfo(source);
        // When installed is false, the app name is sent as empty whatever installedApp holds; when
        // true, installedApp is sent unchanged, even if null. Example: installed false with
        // installedApp "pay" gives "".
        String appName = !installed ? "" : installedApp;
        AdapterParam adapterParam = new AdapterParam(appName);
        FunctionParam functionParam = new FunctionParam(installed);
        String registrationSource = baseFeature.getUserPropertyBlob().getRegistrationSource();
        String registration = registrationSource != null ? registrationSource : "";
        ToolbarItem3 toolbarItem = new ToolbarItem3(registration);
        baseFeature.trackEvent(new SearchEvent(functionParam, adapterParam, toolbarItem, sourceInfo), eventTracker);
    }

    // Replaces the optional arguments whose bits are set in mask with their defaults.
    public static void trackAction$default(AnalyticsTracker managers, String selection, String channelType,
            String source, String group, String tabSelected, Integer count, Long value, String channelUrl,
            Boolean flag, String flow, String subtitle, String connectionStatus, String confirmationType,
            Integer tint, int mask) {
        // Clears channelType on bit 4, group on 0x10, tabSelected on 0x20, count on 0x40, value on
        // 0x80, flag on 0x200, flow on 0x400, subtitle on 0x800, connectionStatus on 0x1000 and
        // tint on 0x4000. selection, source, channelUrl and confirmationType always pass through.
        // Example: mask 0x4004 drops both the type and the tint wrappers.
        trackAction(managers, selection, (mask & 4) != 0 ? null : channelType, source,
                (mask & 0x10) != 0 ? null : group, (mask & 0x20) != 0 ? null : tabSelected,
                (mask & 0x40) != 0 ? null : count, (mask & 0x80) != 0 ? null : value, channelUrl,
                (mask & 0x200) != 0 ? null : flag, (mask & 0x400) != 0 ? null : flow,
                (mask & 0x800) != 0 ? null : subtitle, (mask & 0x1000) != 0 ? null : connectionStatus,
                confirmationType, (mask & 0x4000) != 0 ? null : tint);
    }

    /**
     * Each nullable optional argument becomes a null wrapper instead of a default, so
     * TabClickEvent receives only the wrappers the caller supplied. selection, source, channelUrl
     * and confirmationType are always wrapped, even if null, and the group text goes into a
     * SourceParam separate from the SourceInfo built from source.
     */
    public static final void trackAction(AnalyticsTracker baseFeature, String selection, String channelType,
            String source, String group, String tabSelected, Integer count, Long value, String channelUrl,
            Boolean flag, String flow, String subtitle, String connectionStatus, String confirmationType,
            Integer tint) {
        SelectionParam selectionParam = new SelectionParam(selection);
        TypeParam typeParam = channelType != null ? new TypeParam(channelType) : null;
        SourceInfo sourceInfo = new SourceInfo(source);
        SourceParam sourceParam = group != null ? new SourceParam(group) : null;
        TabSelectedParam tabSelectedParam = tabSelected != null ? new TabSelectedParam(tabSelected) : null;
        IntParam intParam = count != null ? new IntParam(count.intValue()) : null;
        LongParam longParam = value != null ? new LongParam(value.longValue()) : null;
        UrlParam urlParam = new UrlParam(channelUrl);
        BoolParam boolParam = flag != null ? new BoolParam(flag.booleanValue()) : null;
        FlowParam flowParam = flow != null ? new FlowParam(flow) : null;
        SubtitleParam subtitleParam = subtitle != null ? new SubtitleParam(subtitle) : null;
        StatusParam statusParam = connectionStatus != null ? new StatusParam(connectionStatus) : null;
        UpdateStateParam updateStateParam = new UpdateStateParam(confirmationType);
        TintParam tintParam = tint != null ? new TintParam(tint.intValue()) : null;
        baseFeature.trackEvent(new TabClickEvent(tabSelectedParam, urlParam, typeParam, intParam, updateStateParam,
                statusParam, tintParam, flowParam, sourceParam, boolParam, longParam, subtitleParam, selectionParam,
                sourceInfo));
    }

    // Replaces the optional arguments whose bits are set in mask with their defaults.
    public static void trackWith$default(AnalyticsTracker managers, String source, String errorMessage, long value,
            Integer count, String channelUrl, Boolean flag, String tabSelected, Integer tint, String flow,
            String connectionStatus, String displayOptions, Boolean cached, String recoReason, String channelType,
            int mask) {
        // Clears count on bit 0x10, channelUrl on 0x20, flag on 0x40, tint on 0x100,
        // displayOptions on 0x800, cached on 0x1000 and channelType on 0x4000. value is a
        // primitive and is never cleared. Example: mask 0x1800 drops the display and cache
        // wrappers.
        trackWith(managers, source, errorMessage, value, (mask & 0x10) != 0 ? null : count,
                (mask & 0x20) != 0 ? null : channelUrl, (mask & 0x40) != 0 ? null : flag, tabSelected,
                (mask & 0x100) != 0 ? null : tint, flow, connectionStatus,
                (mask & 0x800) != 0 ? null : displayOptions, (mask & 0x1000) != 0 ? null : cached, recoReason,
                (mask & 0x4000) != 0 ? null : channelType);
    }

    /**
     * Sends a TextFocusEvent in which value is always present. count, channelType, channelUrl,
     * flag, tint, displayOptions and cached give null wrappers when absent. source, errorMessage,
     * tabSelected, flow, connectionStatus and recoReason are wrapped unchanged, with recoReason
     * ending up in a ColorParam.
     */
    public static final void trackWith(AnalyticsTracker baseFeature, String source, String errorMessage, long value,
            Integer count, String channelUrl, Boolean flag, String tabSelected, Integer tint, String flow,
            String connectionStatus, String displayOptions, Boolean cached, String recoReason, String channelType) {
        SourceInfo sourceInfo = new SourceInfo(source);
        ShowTextParam showTextParam = new ShowTextParam(errorMessage);
        LongParam longParam = new LongParam(value);
        IntParam intParam = count != null ? new IntParam(count.intValue()) : null;
        TypeParam typeParam = channelType != null ? new TypeParam(channelType) : null;
        UrlParam urlParam = channelUrl != null ? new UrlParam(channelUrl) : null;
        BoolParam boolParam = flag != null ? new BoolParam(flag.booleanValue()) : null;
        TabSelectedParam tabSelectedParam = new TabSelectedParam(tabSelected);
        TintParam tintParam = tint != null ? new TintParam(tint.intValue()) : null;
        FlowParam flowParam = new FlowParam(flow);
        StatusParam statusParam = new StatusParam(connectionStatus);
        DisplayParam displayParam = displayOptions != null ? new DisplayParam(displayOptions) : null;
        CacheParam cacheParam = cached != null ? new CacheParam(cached.booleanValue()) : null;
        ColorParam colorParam = new ColorParam(recoReason);
        baseFeature.trackEvent(new TextFocusEvent(tabSelectedParam, cacheParam, urlParam, typeParam, intParam,
                statusParam, tintParam, showTextParam, flowParam, boolParam, longParam, colorParam, displayParam,
                sourceInfo));
    }
}
