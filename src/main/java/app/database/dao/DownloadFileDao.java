package app.database.dao;

import com.evrodor.doctor.module.base.database.entity.DownloadFileEntity;

import java.util.List;

import s4.d1_2;
import s4.k0_2;
import s4.m1_2;
import s4.p0_2;

@k0_2
public interface DownloadFileDao{
    @d1_2(onConflict = 1)
    void insertAll(List<DownloadFileEntity> list);
    @d1_2(onConflict = 1)
    void insert(DownloadFileEntity entity);
    @m1_2("select * from download_files")
    List<DownloadFileEntity> getAll();
    /**
     * Deletes by both the id and the md5 of the given entity, not by id alone.
     */
    @p0_2
    void delete(DownloadFileEntity entity);
    /**
     * Returns null when md5 is null or unmatched.
     */
    @m1_2("select * from download_files where md5 = :md5")
    DownloadFileEntity getByMd5(String md5);
    @m1_2("Delete from download_files where md5 = :md5")
    void deleteByMd5(String md5);
}
