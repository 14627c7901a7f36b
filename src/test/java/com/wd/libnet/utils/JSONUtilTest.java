package com.wd.libnet.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** JSONUtil: what counts as JSON, and what a parse gives back when the text is not what it expects. */
@RunWith(RobolectricTestRunner.class)
public class JSONUtilTest {

    @Test
    public void jsonRules() {
        assertTrue(JSONUtil.isJson("{\"name\":\"北京\"}"));
        assertTrue(JSONUtil.isJson("[1,2]"));
        assertFalse(JSONUtil.isJson(""));
        assertFalse(JSONUtil.isJson("{\"name\":"));

        assertEquals("北京", JSONUtil.parseObj("{\"name\":\"北京\"}", JSONObject.class).getString("name"));
        // broken text gives an empty object, or an empty list
        assertTrue(JSONUtil.parseObj("{\"name\":", JSONObject.class).isEmpty());
        assertTrue(JSONUtil.parseArray("[{\"name\":", JSONObject.class).isEmpty());

        JSONUtil util = new JSONUtil();
        String reply = "{\"rows\":[{\"name\":\"北京\"},{\"name\":\"上海\"}],\"total\":2}";
        List<JSONObject> rows = util.parserArray(reply, "rows", JSONObject.class);
        assertEquals("上海", rows.get(1).getString("name"));
        assertEquals("2", util.getNoteJson(reply, "total"));
        assertNull(util.parserArray(reply, "list", JSONObject.class));
        assertNull(util.getNoteJson("not json", "rows"));
    }
}
