package anda.travel.driver.data.message;

import anda.travel.driver.data.entity.AndaMessageEntity;
import anda.travel.driver.data.user.UserRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.litepal.crud.DataSupport;

import rx.Observable;

/**
 * Pushed messages kept on the device (LitePal), newest first. Counts come back as Integers.
 */
@Singleton
public class MessageRepository implements MessageSource {
    private static final int UNREAD = 1;
    private static final int READ = 2;

    private final UserRepository mUserRepository;

    @Inject
    public MessageRepository(UserRepository userRepository) {
        mUserRepository = userRepository;
    }

    private static List<AndaMessageEntity> newestFirst(List<AndaMessageEntity> list) {
        List<AndaMessageEntity> result = list == null ? new ArrayList<>() : new ArrayList<>(list);
        Collections.reverse(result);
        return result;
    }

    public Observable<List<AndaMessageEntity>> getAllMessage() {
        return Observable.fromCallable(() -> newestFirst(DataSupport.findAll(AndaMessageEntity.class)));
    }

    /** Page 0 is the newest pageSize messages. */
    public Observable<List<AndaMessageEntity>> getAllMessageByPage(int page, int pageSize) {
        return getAllMessage().map(all -> {
            int from = Math.min(page * pageSize, all.size());
            int to = Math.min(from + pageSize, all.size());
            return new ArrayList<>(all.subList(from, to));
        });
    }

    public Observable<List<AndaMessageEntity>> getUnreadMessage() {
        return Observable.fromCallable(() -> newestFirst(DataSupport.where("status = ?", String.valueOf(UNREAD))
                .find(AndaMessageEntity.class)));
    }

    public Observable<Integer> saveMessage(AndaMessageEntity entity) {
        return Observable.fromCallable(() -> entity.save() ? 1 : 0);
    }

    public Observable<Integer> readMessage(AndaMessageEntity entity) {
        return Observable.fromCallable(() -> {
            if (entity == null) {
                return 0;
            }
            entity.setStatus(READ);
            return entity.save() ? 1 : 0;
        });
    }

    public Observable<Integer> deleteAllMessage() {
        return Observable.fromCallable(() -> DataSupport.deleteAll(AndaMessageEntity.class));
    }
}
