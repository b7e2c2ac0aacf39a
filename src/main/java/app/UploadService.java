/*
 * Declares one Retrofit multipart POST to upload.php that sends a single file part and parses a
 * UrlResult.
 */
package app;

import app.url.UrlResult;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadService {
    @Multipart
    @POST("upload.php")
    Call<UrlResult> uploadFile(@Part MultipartBody.Part file);
}
