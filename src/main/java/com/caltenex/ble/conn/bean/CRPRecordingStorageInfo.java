/*
 * Gathers storage and audio settings: four enum-typed format fields from the type package, then a
 * file count, total and used space, and a filename length. The class declares no constructor, so
 * Java's implicit no-argument one is the only way to build it; every field starts null or 0 and is
 * filled through setters.
 */
package com.caltenex.ble.conn.bean;

import com.caltenex.ble.conn.type.CRPRecordingBitrate;
import com.caltenex.ble.conn.type.CRPRecordingChannels;
import com.caltenex.ble.conn.type.CRPRecordingFormat;
import com.caltenex.ble.conn.type.CRPRecordingSampleRate;

public class CRPRecordingStorageInfo {
    /**
     * sampleRate, bitrate, format and channels stay null until their setters run, and toString
     * prints them as null then.
     */
    private CRPRecordingSampleRate sampleRate;
    private CRPRecordingBitrate bitrate;
    private CRPRecordingFormat format;
    private CRPRecordingChannels channels;
    private int fileCount;
    /**
     * totalSpace and usedSpace are separate longs; nothing keeps usedSpace at or below totalSpace,
     * so free space worked out as totalSpace minus usedSpace can be negative, for example 100
     * minus 150 gives -50.
     */
    private long totalSpace;
    private long usedSpace;
    /**
     * filenameLength is kept as given and is not compared with any filename.
     */
    private int filenameLength;

    public CRPRecordingBitrate getBitrate() {
        return bitrate;
    }

    public CRPRecordingChannels getChannels() {
        return channels;
    }

    public int getFileCount() {
        return fileCount;
    }

    public int getFilenameLength() {
        return filenameLength;
    }

    public CRPRecordingFormat getFormat() {
        return format;
    }

    public CRPRecordingSampleRate getSampleRate() {
        return sampleRate;
    }

    public long getTotalSpace() {
        return totalSpace;
    }

    public long getUsedSpace() {
        return usedSpace;
    }

    public void setBitrate(CRPRecordingBitrate bitrate) {
        this.bitrate = bitrate;
    }

    public void setChannels(CRPRecordingChannels channels) {
        this.channels = channels;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    public void setFilenameLength(int filenameLength) {
        this.filenameLength = filenameLength;
    }

    public void setFormat(CRPRecordingFormat format) {
        this.format = format;
    }

    public void setSampleRate(CRPRecordingSampleRate sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setTotalSpace(long totalSpace) {
        this.totalSpace = totalSpace;
    }

    public void setUsedSpace(long usedSpace) {
        this.usedSpace = usedSpace;
    }

    @Override
    public String toString() {
        return "CRPRecordingStorageInfo{" +
                "sampleRate=" + sampleRate +
                ", bitrate=" + bitrate +
                ", format=" + format +
                ", channels=" + channels +
                ", fileCount=" + fileCount +
                ", totalSpace=" + totalSpace +
                ", usedSpace=" + usedSpace +
                ", filenameLength=" + filenameLength +
                '}';
    }
}
