/*
 * Reads the response body as text and checks the server's status code through a BaseResp parse.
 * Only after that check does it decode the text into the requested type with the factory's
 * adapter. A code outside the three success codes, or text that does not yield a BaseResp, becomes
 * an ApiException.
 */
package com.evterio.zhaoqing.net.converter;

import com.evterio.zhaoqing.net.data.ResultCode;
import com.evterio.zhaoqing.net.resp.base.BaseResp;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 响应体转换类
 */

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the body, so the text is kept and parsed twice: once for the status
        // check and once into the target type.
        String response = value.string();
        BaseResp result = null;
        try {
            result = new Gson().fromJson(response,BaseResp.class);
        } catch (Exception e){
            e.printStackTrace();
        }
        // Example: code 20001 passes as success, while code 0 throws an ApiException carrying 0
        // and the server's message.
        if (result != null && result.getCode() != ResultCode.SUCCESS && result.getCode() != ResultCode.CODE_SUCCESS_PRIMARY && result.getCode() != ResultCode.CODE_SUCCESS_SECONDARY)
            throw new ApiException(result.getCode(),result.getMessage());
        // Reached when parsing threw (the exception is only printed) or the text parsed to null,
        // as with an empty body; both cases map to SERVER_ERROR.
        if (result == null)
            throw new ApiException(ResultCode.SERVER_ERROR,"服务器内部错误");
        T t = adapter.fromJson(response);
        value.close();
        return t;
    }
}
