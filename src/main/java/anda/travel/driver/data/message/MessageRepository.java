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
 * The message centre's list and its deletion go through the server (UserRepository); pushed messages are kept on
 * the device (LitePal), newest first, for the unread count. Counts come back as Integers.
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

    /** The server's messages, page 0 first (its pages count from 1; it sets their size). */
    public Observable<List<AndaMessageEntity>> getAllMessageByPage(int page, int pageSize) {
        return mUserRepository.getMsgList(page + 1).map(ArrayList::new);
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

    /** The server deletes its messages; then those kept on the device go too. */
    public Observable<Integer> deleteAllMessage() {
        return mUserRepository.deleteMsg().map(s -> DataSupport.deleteAll(AndaMessageEntity.class));
    }
}
