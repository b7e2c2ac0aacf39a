package di.module;

import android.app.Activity;

import app.database.ClinicDatabase;

import dagger.Module;
import dagger.Provides;

import okta.api.ComponentFactory;

/**
 * The module of one screen: the app's ClinicDatabase, which the application component keeps as
 * one instance.
 */
@Module
public class ActivityModule {

    /**
     * The screen is taken in the form its callers use; nothing here provides it.
     */
    public ActivityModule(Activity activity) {
    }

    @Provides
    public ClinicDatabase provideClinicDatabase(ComponentFactory applicationComponent) {
        return applicationComponent.clinicDatabase();
    }
}
