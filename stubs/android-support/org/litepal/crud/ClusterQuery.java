/*
 * Stand-in for LitePal's ClusterQuery (org.litepal.crud), which no registry here serves: the
 * query DataSupport.where(clause, values...) returns; find/findLast read the rows from SQLite,
 * in id order, with the values passed as parameters.
 */
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {

    private final String[] conditions;

    ClusterQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return find(modelClass, false);
    }

    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        return DataSupport.query(modelClass, conditions, "id", null);
    }

    public <T> T findLast(Class<T> modelClass) {
        return findLast(modelClass, false);
    }

    public <T> T findLast(Class<T> modelClass, boolean isEager) {
        List<T> rows = DataSupport.query(modelClass, conditions, "id DESC", "1");
        return rows.isEmpty() ? null : rows.get(0);
    }
}
