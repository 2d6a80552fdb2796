/*
 * STAND-IN, not the original: a.a.a.h is the result type of an obfuscated SOAP client library
 * that the app was built against and that can't be had. This plain class only holds one reply's
 * named values, as com.app.webservice.WebServiceClient fills it: c(name) gives the value whose
 * toString() is its text.
 */
package a.a.a;

import java.util.LinkedHashMap;
import java.util.Map;

public class h {
    private final Map<String, String> values = new LinkedHashMap<String, String>();

    /** The text of the named value; "" when the reply has no such value. */
    public Object c(String name) {
        String value = values.get(name);
        return value != null ? value : "";
    }

    public void put(String name, String value) {
        values.put(name, value);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
