/*
 * Opens and validates a database with one table, AWSPinpointTask, and hands out a single shared
 * DAO for it. The open callback built in d holds the schema: its overrides create the table
 * together with a master table that records an identity hash, drop the table, store the opened
 * connection and pass it to each entry in h, and compare the live table's columns against an
 * expected layout. d then gives that callback to the helper factory in the configuration. c lists
 * AWSPinpointTask as the only table the tracker watches, and dao creates its DAO once and reuses
 * it.
 */
package com.obleno.core.db.internal;

import android.content.Context;

import sdk.ads.core.pinpoint.AwsPinpointTaskDao;
import sdk.ads.core.pinpoint.AwsPinpointTaskDao_Impl;
import j.z.k_2;
import j.z.n_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class OblenoCoreDatabase_Impl extends OblenoCoreDatabase {
    /**
     * Volatile, so the instance stored under the lock in dao is visible to threads that read it on
     * the unlocked fast path.
     */
    public volatile AwsPinpointTaskDao _awsPinpointTaskDao;

    @Override
    public j.b0.a.c d(j.z.d config) {
        final n_2 _openCallback = new n_2(config, new n_2.a(1) {
            @Override
            public void a(j.b0.a.b _db) {
                // key is assigned automatically, uuid is required and payload may be null; the
                // expected columns built in g mirror these three rules.
                _db.K("CREATE TABLE IF NOT EXISTS `AWSPinpointTask` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `payload` TEXT)");
                _db.K("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.K("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5967b44948d2ac0c0f76514065562865')");
            }

            @Override
            public void b(j.b0.a.b _db) {
                _db.K("DROP TABLE IF EXISTS `AWSPinpointTask`");
                // h may be null; each entry is only checked, and a null entry throws
                // NullPointerException.
                if (OblenoCoreDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = OblenoCoreDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        Objects.requireNonNull(OblenoCoreDatabase_Impl.this.h.get(_i));
                    }
                }
            }

            @Override
            public void c(j.b0.a.b _db) {
                if (OblenoCoreDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = OblenoCoreDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        Objects.requireNonNull(OblenoCoreDatabase_Impl.this.h.get(_i));
                    }
                }
            }

            @Override
            public void d(j.b0.a.b _db) {
                // The connection is stored first, then i runs, and only then is each entry in h
                // handed the same connection.
                OblenoCoreDatabase_Impl.this.a_4 = _db;
                OblenoCoreDatabase_Impl.this.i(_db);
                if (OblenoCoreDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = OblenoCoreDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        OblenoCoreDatabase_Impl.this.h.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void f(j.b0.a.b _db) {
                j.z.u.b.a(_db);
            }

            @Override
            public void e(j.b0.a.b _db) {
            }

            @Override
            public n_2.b g(j.b0.a.b _db) {
                final HashMap<String, j.z.u.d.a> _columnsAWSPinpointTask = new HashMap<String, j.z.u.d.a>(3);
                // The boolean tracks NOT NULL in the CREATE statement (false only for payload),
                // and the fourth argument is 1 only for key, the primary key.
                _columnsAWSPinpointTask.put("key", new j.z.u.d.a("key", "INTEGER", true, 1, null, 1));
                _columnsAWSPinpointTask.put("uuid", new j.z.u.d.a("uuid", "TEXT", true, 0, null, 1));
                _columnsAWSPinpointTask.put("payload", new j.z.u.d.a("payload", "TEXT", false, 0, null, 1));
                // Empty, because the CREATE statement declares no foreign keys or indices.
                final HashSet<j.z.u.d.b> _foreignKeysAWSPinpointTask = new HashSet<j.z.u.d.b>(0);
                final HashSet<j.z.u.d.d_2> _indicesAWSPinpointTask = new HashSet<j.z.u.d.d_2>(0);
                final j.z.u.d _infoAWSPinpointTask = new j.z.u.d("AWSPinpointTask", _columnsAWSPinpointTask, _foreignKeysAWSPinpointTask, _indicesAWSPinpointTask);
                final j.z.u.d _existingAWSPinpointTask = j.z.u.d.a(_db, "AWSPinpointTask");
                // Any difference yields false and a message listing the expected and found layouts
                // side by side.
                if (! _infoAWSPinpointTask.equals(_existingAWSPinpointTask)) {
                    return new n_2.b(false, "AWSPinpointTask(com.obleno.core.analytics.internal.model.AWSPinpointTask).\n"
                            + " Expected:\n" + _infoAWSPinpointTask + "\n"
                            + " Found:\n" + _existingAWSPinpointTask);
                }
                return new n_2.b(true, null);
            }
        }, "5967b44948d2ac0c0f76514065562865", "5edb9cb29cd9a168c3867b6fd7631c7f");
        final Context _context = config.b;
        final String _name = config.c;
        // Only the context is checked here; the name goes to the helper configuration as it is.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final j.b0.a.c.b _sqliteConfig = new j.b0.a.c.b(_context, _name, _openCallback, false);
        final j.b0.a.c _helper = config.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> e() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO needs no type converters; Collections.emptyList is immutable, so nothing can be
        // added to this entry later.
        _typeConvertersMap.put(AwsPinpointTaskDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public k_2 c() {
        // No shadow tables or views exist, so both maps stay empty.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new k_2(this, _shadowTablesMap, _viewTables, "AWSPinpointTask");
    }

    @Override
    public AwsPinpointTaskDao dao() {
        if (_awsPinpointTaskDao != null) {
            return _awsPinpointTaskDao;
        } else {
            // The second null check inside the lock keeps two threads that both passed the first
            // check from each creating a DAO.
            synchronized(this) {
                if(_awsPinpointTaskDao == null) {
                    _awsPinpointTaskDao = new AwsPinpointTaskDao_Impl(this);
                }
                return _awsPinpointTaskDao;
            }
        }
    }
}
