package di.module;

import android.app.Activity;

import app.database.ClinicDatabase;

import dagger.Module;
import dagger.Provides;

import okta.api.ComponentFactory;

/**
 * The module of one screen: its Activity, and the app's ClinicDatabase, which the application
 * component keeps as one instance.
 */
@Module
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    Activity provideActivity() {
        return activity;
    }

    @Provides
    public ClinicDatabase provideClinicDatabase(ComponentFactory applicationComponent) {
        return applicationComponent.clinicDatabase();
    }
}
