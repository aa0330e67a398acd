package app.theme.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonResponseParser {

    private final Gson gson = new Gson();

    public Object parse(String input, Class responseClass) throws ResponseParseException {
        try {
            return gson.fromJson(input, responseClass);
        } catch (JsonParseException e) {
            throw new ResponseParseException(e);
        }
    }
}
