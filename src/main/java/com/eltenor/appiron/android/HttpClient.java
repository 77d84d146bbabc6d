/*
 * Holds one endpoint URL, two timeouts and optional trust managers, all fixed by create, and sends
 * one form-encoded UTF-8 POST for each post call, returning the response body. Each call opens its
 * own connection and disconnects it in a finally block, so no connection is shared between calls.
 */
package com.eltenor.appiron.android;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

class HttpClient {
    private String url;
    private int connectTimeout;
    private int readTimeout;
    private TrustManager[] trustManagers;

    private HttpClient(String url, int connectTimeout, int readTimeout, TrustManager[] trustManagers) {
        this.url = url;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.trustManagers = trustManagers;
    }

    static HttpClient create(String url, int connectTimeout, int readTimeout, TrustManager[] trustManagers) {
        return new HttpClient(url, connectTimeout, readTimeout, trustManagers);
    }

    String post(String content) throws IOException {
        HttpURLConnection connection = null;
        InputStream apiInputStream = null;
        BufferedReader bufferedReader = null;

        try {
            URL apiUrl = new URL(url);
            connection = (HttpURLConnection) apiUrl.openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestProperty("accept-charset", "utf-8");
            connection.setRequestProperty("content-type", "application/x-www-form-urlencoded; charset=utf-8");

            // Custom trust managers apply only to HTTPS URLs and only when given; otherwise the
            // connection keeps its default socket factory.
            if (connection instanceof HttpsURLConnection && trustManagers != null) {
                SSLContext sslContext;
                sslContext = SSLContext.getInstance("TLS");
                // Passing null key managers and a null random source lets SSLContext fall back to
                // its default sources for those.
                sslContext.init(null, trustManagers, null);
                ((HttpsURLConnection) connection).setSSLSocketFactory(sslContext.getSocketFactory());
            }

            // The content is written as it is, so the caller must already have form-encoded it.
            StringBuffer data = new StringBuffer().append(content);
            OutputStream os = connection.getOutputStream();
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            bufferedWriter.write(data.toString());
            bufferedWriter.flush();
            bufferedWriter.close();
            os.close();

            connection.connect();
            int httpStatusCode = connection.getResponseCode();
            // Any status other than 200, including other 2xx codes, throws an IOException holding
            // the code and message; the finally block still closes everything.
            if (httpStatusCode != HttpURLConnection.HTTP_OK) {
                throw new IOException("[" + httpStatusCode + "][" + connection.getResponseMessage() + "]");
            }

            apiInputStream = connection.getInputStream();
            bufferedReader = new BufferedReader(new InputStreamReader(apiInputStream, "UTF-8"));
            StringBuffer stringBuffer = new StringBuffer();
            String line;
            // readLine drops line terminators, so a multi-line body is joined without separators:
            // "a\nb" becomes "ab".
            while ((line = bufferedReader.readLine()) != null) {
                stringBuffer.append(line);
            }
            return stringBuffer.toString();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } finally {
            // The finally block runs on success, on an IOException and on a swallowed TLS error;
            // it closes the reader, then the raw stream, then disconnects.
            if (bufferedReader != null) bufferedReader.close();
            if (apiInputStream != null) apiInputStream.close();
            if (connection != null) connection.disconnect();
        }

        return null;
    }
}
