/*
 * Declares the Room operations for the download_files table, which holds a file name, md5 and
 * local path per row: inserts that replace on conflict, a full read, lookup and delete by md5, and
 * delete of a given entity.
 */
package app.database.dao;

import com.evrodor.doctor.module.base.database.entity.DownloadFileEntity;

import java.util.List;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Delete;

@Dao
public interface DownloadFileDao{
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<DownloadFileEntity> list);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DownloadFileEntity entity);
    @Query("select * from download_files")
    List<DownloadFileEntity> getAll();
    @Delete
    void delete(DownloadFileEntity entity);
    @Query("select * from download_files where md5 = :md5")
    DownloadFileEntity getByMd5(String md5);
    @Query("Delete from download_files where md5 = :md5")
    void deleteByMd5(String md5);
}
