package ease.dao;

import ease.entity.AppInfoEntity;

import java.util.List;

/**
 * What ScanManager reports for one scan stage. index runs from 1 to total.
 */
public interface VirusScanListener {

    void onStart();

    void onItemScanned(int index, int total, AppInfoEntity record);

    void onComplete(List<AppInfoEntity> records);

    void onCancelled();

    void onError(int code, String message);
}
