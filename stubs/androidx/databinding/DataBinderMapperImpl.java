// Stand-in for the app-wide mapper that data binding generates in androidx.databinding: merges the app module's mapper, found by name.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /** The app module's generated mapper (com/app/dream11/DataBinderMapperImpl.java in this tree). */
    static final String APP_MAPPER = "com.app.dream11.DataBinderMapperImpl";
    /** The reaction views module's mapper (its overlay layout). */
    static final String REACTION_MAPPER = "com.app.dream11.reaction.DataBinderMapperImpl";
    /** The chat module's mapper (its message rows). */
    static final String CHAT_MAPPER = "com.app.dream11.chat.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        addMapper(APP_MAPPER);
        addMapper(REACTION_MAPPER);
        addMapper(CHAT_MAPPER);
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
