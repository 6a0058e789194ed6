package common;

import androidx.databinding.ObservableField;

/** What a list section shows above its recycler view (see ListBinding): its title. */
public class ListSectionViewModel {
    public final ObservableField<String> title = new ObservableField<>("");
}
