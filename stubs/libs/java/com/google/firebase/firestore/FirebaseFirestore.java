// Stand-in for Cloud Firestore (not served here): one in-memory database for this process.
// Collections of documents (field maps); writes re-run every live listener, whose news reach it
// on the main thread.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();
    private final List<Watch> watches = new ArrayList<>();
    private long lastId;

    /** A live listener: compares the data with what it last reported, returns the news or null. */
    interface Watch {
        Runnable check();
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    /** Runs the function and then its writes, with no other write in between. */
    public synchronized <TResult> Task<TResult> runTransaction(Transaction.Function<TResult> function) {
        try {
            Transaction transaction = new Transaction(this);
            // Runs once, on the caller's thread, while Firestore runs it on a background thread
            // and may retry it.
            TResult result = function.apply(transaction);
            transaction.commit();
            return Tasks.forResult(result);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** Drops every document and listener (the real one clears the local cache). */
    public synchronized Task<Void> clearPersistence() {
        collections.clear();
        watches.clear();
        return Tasks.forResult(null);
    }

    synchronized String newId() {
        return String.format(Locale.ROOT, "%020d", ++lastId);
    }

    synchronized DocumentSnapshot snapshot(String collection, String id) {
        TreeMap<String, Map<String, Object>> docs = collections.get(collection);
        return new DocumentSnapshot(id, docs == null ? null : docs.get(id));
    }

    synchronized List<DocumentSnapshot> documents(String collection) {
        List<DocumentSnapshot> list = new ArrayList<>();
        TreeMap<String, Map<String, Object>> docs = collections.get(collection);
        if (docs != null) {
            for (Map.Entry<String, Map<String, Object>> e : docs.entrySet()) {
                list.add(new DocumentSnapshot(e.getKey(), e.getValue()));
            }
        }
        return list;
    }

    synchronized void write(String collection, String id, Map<String, Object> fields) {
        TreeMap<String, Map<String, Object>> docs = collections.get(collection);
        if (docs == null) {
            docs = new TreeMap<>();
            collections.put(collection, docs);
        }
        docs.put(id, fields);
        for (Watch w : new ArrayList<>(watches)) check(w);
    }

    synchronized ListenerRegistration listen(Watch watch) {
        watches.add(watch);
        check(watch);
        return () -> {
            synchronized (FirebaseFirestore.this) {
                watches.remove(watch);
            }
        };
    }

    private void check(Watch watch) {
        Runnable news = watch.check();
        if (news == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean live;
            synchronized (FirebaseFirestore.this) {
                live = watches.contains(watch);
            }
            if (live) news.run();
        });
    }

    /** A map is stored as it is; any other object by its getters, except those marked @Exclude. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> toMap(Object data) {
        if (data instanceof Map) return new HashMap<>((Map<String, Object>) data);
        Map<String, Object> map = new HashMap<>();
        try {
            // Only get-prefixed getters are read here, while Firestore also maps public fields and
            // is-prefixed boolean getters.
            for (Method m : data.getClass().getMethods()) {
                String name = m.getName();
                if (name.length() > 3 && name.startsWith("get") && m.getParameterTypes().length == 0
                        && m.getDeclaringClass() != Object.class && !m.isAnnotationPresent(Exclude.class)) {
                    map.put(Character.toLowerCase(name.charAt(3)) + name.substring(4), m.invoke(data));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        return map;
    }
}
