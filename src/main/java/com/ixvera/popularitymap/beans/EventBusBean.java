package com.ixvera.popularitymap.beans;

import com.baidu.location.BDLocation;

/**
 * The event posted on EventBus: a text, the id that tells receivers what happened, and an optional
 * payload (an object, or a location for the location event).
 */
public class EventBusBean {
    private String message;
    private int id;
    private Object object;
    private BDLocation bdLocation;

    public EventBusBean(String message, int id) {
        this.message = message;
        this.id = id;
    }

    public EventBusBean(String message, int id, Object object) {
        this(message, id);
        this.object = object;
    }

    public EventBusBean(String message, int id, BDLocation bdLocation) {
        this(message, id);
        this.bdLocation = bdLocation;
    }

    public String getMessage() {
        return message;
    }

    public int getId() {
        return id;
    }

    public Object getObject() {
        return object;
    }

    public BDLocation getBdLocation() {
        return bdLocation;
    }
}
