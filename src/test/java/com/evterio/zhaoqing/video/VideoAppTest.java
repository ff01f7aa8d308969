package com.evterio.zhaoqing.video;

import com.evterio.zhaoqing.AppTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The video pages page through more than the data file holds (the feed asks 100 videos a page):
 * the stand-in is started on a copy of data.json with 104 videos, 12 comments on video 1001 and
 * 12 goods.
 */
public abstract class VideoAppTest extends AppTest {

    @BeforeClass
    public static void moreContent() throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/apiserver/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray videos = data.getAsJsonArray("videos"), comments = data.getAsJsonArray("comments"), goods = data.getAsJsonArray("goods");
        for (int i = 0; i < 98; i++) {
            JsonObject v = videos.get(i % 6).getAsJsonObject().deepCopy();
            v.addProperty("id", 2000 + i);
            videos.add(v);
        }
        for (int i = 0; i < 10; i++) {
            JsonObject c = comments.get(0).getAsJsonObject().deepCopy();
            c.addProperty("content", "评论" + i);
            c.addProperty("time", 1700000000 + i);
            comments.add(c);
        }
        for (int i = 0; i < 8; i++) {
            JsonObject g = goods.get(i % 4).getAsJsonObject().deepCopy();
            g.addProperty("sku_id", "sku-x" + i);
            goods.add(g);
        }
        Path file = Files.createTempFile("video-data", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("apiserver.data", file.toString());
    }

    @AfterClass
    public static void plainContent() {
        System.clearProperty("apiserver.data");
    }

    /** Lets scrolls, players and requests run for a while (fake and real time). */
    protected static void settle() {
        int[] steps = {0};
        waitWithClock(() -> ++steps[0] > 30);
    }
}
