/*
 * Stand-in for the app's backend server: the plain data it serves (sizes, categories, colours,
 * products, help, kefu, config), read with Gson from stubs/backend/data.json.
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

final class BackendData {
    Map<String, String> config;
    JsonElement adConfig;
    Kefu kefu;
    List<HelpItem> help;
    List<Color> colors;
    List<Category> categories;
    List<Size> sizes;
    Map<String, FeatureDef> features;
    List<ProductDef> products;
    List<PayConfigDef> payConfigs;
    int orderMinutes;
    Map<String, Map<String, String>> translations;
    List<IpLocation> ipLocations;

    static final class Kefu { String workTime, phone, email, qq; }
    static final class HelpItem { String q, a; }
    static final class Color { long colorId; String name, startColor, endColor; }
    static final class Category { long categoryId; String name; }
    static final class Size {
        long sizeId; String name; int wpx, hpx, minSize, maxSize;
        List<Long> colors; List<Long> categories; boolean hot;
    }
    /** What a feature grants: a count of uses, a number of days, or forever. */
    static final class FeatureDef { int amount; int days; boolean forever; }
    static final class ProductDef { long productId; String title, productDesc, feature; double price, realPrice; }
    static final class PayConfigDef { String payTitle, payPlatform; }
    static final class IpLocation { String prefix; double lat, lng; }

    /** Reads the file named by the system property backend.data, default stubs/backend/data.json. */
    static BackendData load() throws IOException {
        Path path = Paths.get(System.getProperty("backend.data", "stubs/backend/data.json"));
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, BackendData.class);
        }
    }
}
