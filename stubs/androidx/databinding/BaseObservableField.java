// Stand-in for androidx data binding's BaseObservableField: an observable value that can follow other observables.
package androidx.databinding;

abstract class BaseObservableField extends BaseObservable {
    BaseObservableField() {
    }

    /** The value is recomputed from {@code dependencies}: any change of theirs is a change of this field. */
    BaseObservableField(Observable... dependencies) {
        if (dependencies != null && dependencies.length > 0) {
            Observable.OnPropertyChangedCallback forward = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    notifyChange();
                }
            };
            for (Observable dependency : dependencies) {
                dependency.addOnPropertyChangedCallback(forward);
            }
        }
    }
}
