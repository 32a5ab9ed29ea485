package com.d.database.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import ease.db.NotificationDao;
import ease.entity.InstalledAppEntity;
import ease.entity.NotificationRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExpressDatabaseTest {
    private ExpressDatabase db;

    @Before
    public void open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ExpressDatabase.class)
                .allowMainThreadQueries()
                .build();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void insertedRecordReadsBack() {
        NotificationDao dao = db.notificationDao();
        NotificationRecord record = new NotificationRecord();
        record.setPackageName("com.example.chat");
        record.setTitle("Anna");
        record.setText("See you at 8");
        record.setUnread(true);
        dao.insertNotifications(record);

        List<NotificationRecord> all = dao.queryAll();
        assertEquals(1, all.size());
        assertEquals(1, dao.countNotifications());
        NotificationRecord read = all.get(0);
        assertEquals("com.example.chat", read.getPackageName());
        assertEquals("Anna", read.getTitle());
        assertEquals("See you at 8", read.getSummary());
        assertTrue(read.isUnread());
        assertEquals(all.size(), dao.loadRecords().blockingGet().size());

        read.setSelected(true);
        dao.update(read);
        assertTrue(dao.getAll().blockingFirst().get(0).isSelected());
        dao.delete(read);
        assertEquals(0, dao.countNotifications());
    }

    @Test
    public void ignoredAppIsNotFound() {
        InstalledAppEntity app = new InstalledAppEntity();
        app.setPackageName("com.example.chat");
        app.setLabel("Chat");
        app.setSelected(true);
        db.installedAppDao().insert(app);
        assertEquals("Chat", db.installedAppDao().findByPackageName("com.example.chat").blockingGet().getAppName());

        app.setIgnored(true);
        db.installedAppDao().update(app);
        assertEquals(null, db.installedAppDao().findByPackageName("com.example.chat").blockingGet());
        // A rescan inserts the app again without undoing the user's choice.
        InstalledAppEntity rescanned = new InstalledAppEntity();
        rescanned.setPackageName("com.example.chat");
        rescanned.setSelected(true);
        db.installedAppDao().insert(rescanned);
        assertTrue(db.installedAppDao().getAll().blockingGet().get(0).isIgnored());
        assertFalse(db.installedAppDao().getAll().blockingGet().isEmpty());
    }
}
