package app;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UploadServiceFactory {
    public static UploadService getUploadService() {
        return createRetrofit().create(UploadService.class);
    }

    private static Retrofit createRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("app.uploadUrl", "http://upload.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks are posted to the main thread, where the screens expect them (as ApiClient does).
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
