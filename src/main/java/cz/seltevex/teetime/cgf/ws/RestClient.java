/*
 * Fetches text over HTTP(S) and turns it into JSON. getJsonArray and getJsonObject call getJson.
 * getJson logs the URL through transformURL and builds a new client with a TLS context for each
 * call. It then runs a GET with its own cookie store, rejects non-2xx statuses and reads the body
 * through convertResponseToString. postData uses the same client setup for a POST. Calls share no
 * state except the log tag.
 */
package cz.seltevex.teetime.cgf.ws;

import android.util.Log;

import cz.seltevex.teetime.cgf.CgfApplication;
import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.client.HttpResponseException;
import cz.msebera.android.httpclient.client.methods.HttpGet;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.client.protocol.HttpClientContext;
import cz.msebera.android.httpclient.impl.client.BasicCookieStore;
import cz.msebera.android.httpclient.impl.client.CloseableHttpClient;
import cz.msebera.android.httpclient.impl.client.HttpClientBuilder;
import cz.msebera.android.httpclient.ssl.SSLContextBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RestClient {

    private static String TAG = "cz.seltevex.teetimebase.ws.RestClient";

    /**
     * Delegates to the static form so that both paths treat the URL the same way.
     */
    private String transformURL(String url){
        return transformURLStatic(url);
    }

    /**
     * Returns the URL unchanged; its only effect is to log it under TAG.
     */
    private static String transformURLStatic(String url) {
        CgfApplication.getContext();
        Log.d(TAG, url);
        return url;
    }

    /**
     * Parses the whole body as an array; an object body or non-JSON text throws JSONException.
     */
    public JSONArray getJsonArray(String urlPath) throws JSONException, IOException {
        return new JSONArray(getJson(urlPath));
    }

    public JSONObject getJsonObject(String urlPath) throws JSONException, IOException {
        return new JSONObject(getJson(urlPath));
    }

    public String getJson(String urlPath) throws IOException {
        urlPath = transformURL(urlPath);

        // If the TLS context below cannot be built, the stack trace is printed and the builder
        // keeps its default SSL setup.
        HttpClientBuilder b = HttpClientBuilder.create();

        SSLContextBuilder builder = SSLContextBuilder.create();
        builder.useProtocol("TLS");

        try {
            SSLContext sslcontext = builder.build();

            b.setSslcontext( sslcontext);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // The try-with-resources closes the client when this block ends, so the body must be fully
        // read inside it.
        try (CloseableHttpClient httpclient = b.build()) {
            // Each call gets a new cookie store, so cookies never carry over from one request to
            // the next.
            BasicCookieStore cookieStore = new BasicCookieStore();
            HttpClientContext localContext = HttpClientContext.create();
            localContext.setCookieStore(cookieStore);

            HttpGet request = new HttpGet(urlPath);
            HttpResponse response = httpclient.execute(request,localContext);

            int statusCode = response.getStatusLine().getStatusCode();
            // Any status outside 200–299, such as 404 or 302, throws HttpResponseException with
            // the code and reason phrase instead of returning a body.
            if(statusCode < 200 || statusCode >= 300 ) {
                throw new HttpResponseException(statusCode, response.getStatusLine().getReasonPhrase());
            }

            return convertResponseToString(response);
        }
    }


    /**
     * Returns the response body for any status code and uses no cookie context.
     */
    public String postData(String urlPath, HttpEntity postData) throws IOException {

        urlPath = transformURL(urlPath);

        HttpClientBuilder b = HttpClientBuilder.create();

        SSLContextBuilder builder = SSLContextBuilder.create();
        builder.useProtocol("TLS");

        try {
            SSLContext  sslcontext = builder.build();

            b.setSslcontext( sslcontext);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        try (CloseableHttpClient httpclient = b.build()) {
            HttpPost post = new HttpPost(urlPath);

            post.setEntity(postData);
            HttpResponse response = httpclient.execute(post);

            return convertResponseToString( response );
        }

    }

    private String convertResponseToString(HttpResponse response) throws IOException {
        InputStream inputStream =    response .getEntity().getContent(); //Get the data in the entity
        // Each line gets "\n" appended, so a body "a\r\nb" comes back as "a\nb\n".
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);
        StringBuilder sb = new StringBuilder();
        String line = null;
        while ((line = reader.readLine()) != null) {
            sb.append(line + "\n");
        }
        inputStream.close();
        String result = sb.toString();

        Log.d(TAG, "Response length: " + result.length());
        return result;
    }

    /**
     * True only for 1; 0 or 2 give false, and null throws NullPointerException when unboxed.
     */
    public Boolean getBoolean(Integer bool) {
        return bool == 1;
    }
}
