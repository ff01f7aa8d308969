/*
 * Uploads one chunk of a file split into pieces: uploadChunk reads the chunk from disk, wraps it
 * in a multipart body and posts it with the chunk's metadata to the slice-upload endpoint. The
 * endpoint goes through a Retrofit service that is created once per loader instance.
 */
package com.evterio.zhaoqing.net.loader;

import com.evterio.zhaoqing.net.RetrofitClient;
import com.evterio.zhaoqing.net.resp.MultiUploadResp;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public class MultiUploadLoader extends BaseLoader {


    private final UploadApi api;

    public MultiUploadLoader() {
        api = RetrofitClient.getInstance().createService(UploadApi.class);
    }
    /**
     * chunkName is the path of the chunk file on disk that is read for the body, while fileName is
     * sent both in the part header and again as the name field.
     */
    public Observable<MultiUploadResp> uploadChunk(String chunkName, String fileName, String chunk, String chunks, String upload_id, String key, String parts, String size, String contenttype) {
        Map<String, RequestBody> bodyMap = new HashMap<>();
        RequestBody requestBody = RequestBody.create(new File(chunkName), MediaType.parse("multipart/form-data"));
        // Retrofit builds each PartMap header as form-data; name="<key>", so for fileName clip.mp4
        // this key yields name="file"; filename="clip.mp4" and gives the part a file name.
        bodyMap.put("file\"; filename=\"" + fileName, requestBody);
        return applySchedulers(api.sliceUpload(bodyMap, fileName, chunk, chunks, upload_id, key, parts, size, contenttype));
    }

    public interface UploadApi {
        @Multipart
        @POST("v3/upload/sliceUpload")
        Observable<MultiUploadResp> sliceUpload(@PartMap Map<String, RequestBody> files, @Part("name") String name, @Part("chunk") String chunk, @Part("chunks") String chunks, @Part("upload_id") String uploadId, @Part("key") String key, @Part("parts") String parts, @Part("size") String size, @Part("contenttype") String contenttype);
    }
}
