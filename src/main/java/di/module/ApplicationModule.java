/*
 * Provides the app's ClinicDatabase, built over the application with a fixed file name and schema
 * version; ComponentFactory keeps the first one it gets, so one database serves the whole app.
 */
package di.module;

import android.app.Application;

import app.database.ClinicDatabase;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The module of the application component: the offline cache database.
 */
@Module
public class ApplicationModule {

    static final String DATABASE_NAME = "clinic.db";
    static final int DATABASE_VERSION = 1;

    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public ClinicDatabase provideClinicDatabase() {
        return new ClinicDatabase(application, DATABASE_NAME, DATABASE_VERSION);
    }
}
