package com.elterix.mobile.sdk.task;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.xml.SimpleXmlHttpMessageConverter;
import org.springframework.web.client.HttpStatusCodeException;
import org.springframework.web.client.RestTemplate;

/**
 * One XML POST to the gateway. When the gateway cannot be reached or answers with an error or with what is not XML, the
 * result carries the given empty body and the status, so the callbacks always get a body.
 */
final class GatewayCall {

    private GatewayCall() {
    }

    static <T> ResponseEntity<T> post(String url, Object request, Class<T> type, T emptyBody) {
        RestTemplate rest = new RestTemplate(false);
        rest.getMessageConverters().add(new SimpleXmlHttpMessageConverter());
        try {
            ResponseEntity<T> response = rest.postForEntity(url, request, type);
            return response.getBody() != null ? response : new ResponseEntity<T>(emptyBody, response.getStatusCode());
        } catch (HttpStatusCodeException e) {
            return new ResponseEntity<T>(emptyBody, e.getStatusCode());
        } catch (RuntimeException e) {
            return new ResponseEntity<T>(emptyBody, HttpStatus.SERVICE_UNAVAILABLE);
        }
    }
}
