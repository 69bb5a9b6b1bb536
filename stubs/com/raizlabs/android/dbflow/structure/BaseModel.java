package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Replacement of DBFlow 4.x BaseModel for this project: a table model that updates its own row.
 */
public class BaseModel {

    @SuppressWarnings("unchecked")
    public boolean update() {
        return FlowManager.getModelAdapter((Class<BaseModel>) getClass()).update(this);
    }
}
