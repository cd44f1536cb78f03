/*
 * Declares the lookup contract for remote-control code data: resolving a device name to an id,
 * listing brands, models, devices and formats, and fetching formats for a device id either as an
 * Integer-to-String map or as a single entry chosen by device id and fid. Implementations decide
 * how these queries are answered.
 */
package com.fenbenix.kolinsmart.outsideremotelib.db;

import com.fenbenix.kolinsmart.outsideremotelib.Brands;
import com.fenbenix.kolinsmart.outsideremotelib.Device;
import com.fenbenix.kolinsmart.outsideremotelib.Formats;
import com.fenbenix.kolinsmart.outsideremotelib.Model;

import java.util.List;
import java.util.Map;

public interface RemoteVcodeDataSource  {
     int getIdByDeviceName(String deviceName);
     List<Brands> getBrandsByDeviceName(String deviceName);
     List<Model> getModelsByDeviceId(int DeviceId);
     List<Model> getAllModelsByDbdeviceIdForOneKeyPair(int DeviceId);
     List<Device> getAllDevice();
     List<Formats>  getAllFormats();
     List<Model> getAllModelsForOneKeyPair();
    List<Model> getModelByBrands(Brands brands);
     int  getDbSequenceByServerRemoteKey(int id,int ServerRemoteKey);
     Map<Integer,String> getAllFormatsByDeviceId(int  id);
     Formats getFormatsByDeviceIdFid(int id,int fid);
     List<Model> getModelsByModelId(int ModelId);
}
