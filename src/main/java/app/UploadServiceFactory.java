package app;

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
                .build();
    }
}
