/*
 * Stand-in for Cloud Firestore's DocumentReference: set merges the given fields into the stored
 * document (SetOptions.merge() is the only option there is), putting the current time where
 * FieldValue.serverTimestamp() stands.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore store;
    private final String path;

    DocumentReference(FirebaseFirestore store, String path) {
        this.store = store;
        this.path = path;
    }

    public Task<Void> set(Map<String, Object> data, SetOptions options) {
        synchronized (store.documents) {
            Map<String, Object> document = store.documents.computeIfAbsent(path, p -> new HashMap<>());
            for (Map.Entry<String, Object> field : data.entrySet()) {
                Object value = field.getValue() == FieldValue.SERVER_TIMESTAMP ? new Date() : field.getValue();
                document.put(field.getKey(), value);
            }
        }
        return Tasks.forResult(null);
    }
}
