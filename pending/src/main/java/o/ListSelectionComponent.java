/*
 * Component that supplies layout parameters; its nested Factory takes a DRSModule and then creates
 * it.
 */
package o;

import com.dream.sports.experiment.di.DRSModule;

@ComponentMarker
public interface ListSelectionComponent {
    ComponentLayoutParams layoutParams();

    interface Factory {
        ListSelectionComponent create();

        Factory withModule(DRSModule drsModule);
    }

}
