/*
 * Shared constants for the device protocol: the dotted g3 names that identify each TGAppPackage,
 * small result codes, two-letter status tokens, folder names for media, absolute paths on the
 * device's SD card and protocol selector strings. TcpClientHandler compares incoming package names
 * against BLOCK_UPLOAD and BLOCK_DOWNLOAD and builds its media folders from LYX_PICTURE and
 * LYX_VIDEO. Its follow-up block request spells out the upload name as a literal, so changing
 * BLOCK_UPLOAD means changing that literal too.
 */
package com.zalriria.lyx.proto;

public class G3Protocol {

    // system update
    public static final String SYSTEM_UPDATE            = "g3.system.update";
    // file upload
    public static final String FILE_UPLOAD              = "g3.file";
    // block upload
    public static final String BLOCK_UPLOAD             = "g3.block.upload";
    // block upload request
    public static final String BLOCK_REQUEST            = "g3.block.request";
    // block upload response
    public static final String BLOCK_RESPONSE           = "g3.block.response";
    // block download
    public static final String BLOCK_DOWNLOAD           = "g3.block.download";

    // login
    public static final String LOGIN                    = "g3.login";
    // logout
    public static final String LOGOUT                   = "g3.logout";
    // heartbeat
    public static final String HEARTBEAT                = "g3.heartbeat";
    // version
    public static final String VERSION                  = "g3.version";
    // params
    public static final String PARAM_GET                = "g3.param.get";
    // params update
    public static final String PARAM_SET                = "g3.param.set";
    // task customer
    public static final String TASK_CUSTOMER            = "g3.task";
    // task customer response
    public static final String TASK_CUSTOMER_RESPONSE   = "g3.task.response";
    // file list
    public static final String FILE_LIST                = "g3.file.list";
    // file get info
    public static final String FILE_GET                 = "g3.file.get";
    // file delete
    public static final String FILE_DELETE              = "g3.file.delete";
    // sdcard format
    public static final String SDCARD_FORMAT            = "g3.sdcard.format";

    // sim bind
    public static final String SIM_BIND                 = "g3.sim";

    // rom update
    public static final String ROM_UPDATE               = "g3.update";
    /**
     * Package names are matched with equalsIgnoreCase, so every name must differ from the others
     * by more than letter case.
     */
    public static final String DEVICE_CHECK             = "g3.device";
    public static final String SENSITIVITY_SET          = "g3.sensitivity.set";
    public static final String SENSITIVITY_GET          = "g3.sensitivity.get";
    public static final String FILE_BLOCK               = "g3.file.block";
    // task collision
    public static final String COLLISION                = "g3.collision";
    // task schedule
    public static final String SCHEDULE                 = "g3.schedule";

    /**
     * Three distinct progress outcomes numbered 1 to 3; zero is not one of them.
     */
    public static final int    PRO_RETRY                = 0x01;
    public static final int    PRO_SUCCESS              = 0x02;
    public static final int    PRO_FAILURE              = 0x03;

    /**
     * Each status token is exactly two characters long.
     */
    public static final String OK					= "OK";
    public static final String ERROR				= "ER";
    public static final String CAPTURE			    = "CA";

    public static final String C_PICTURE			= "c_picture";
    public static final String C_VIDEO				= "c_video";

    public static final String N_PICTURE			= "n_picture";
    public static final String N_VIDEO			    = "n_video";

    /**
     * Folder names placed directly under the external storage root, where TcpClientHandler stores
     * received pictures and videos; TGProtoCache.localPath accepts them as its type argument.
     */
    public static final String LYX_PICTURE			= "lyx_picture";
    public static final String LYX_VIDEO			= "lyx_video";

    /**
     * Each media path ends with a slash, so a file name can be appended without adding a
     * separator.
     */
    public static final String CRASHPICTURE		    = "/mnt/external_sdio/okl_driverlogger/crash_picture/";
    public static final String CRASHVIDEO			= "/mnt/external_sdio/okl_driverlogger/crash_video/";

    public static final String NORPICTURE			= "/mnt/external_sdio/okl_driverlogger/picture/";
    public static final String NORVIDEO			    = "/mnt/external_sdio/okl_driverlogger/video/";

    /**
     * The card's mount point, written without a trailing slash, unlike the folders beneath it.
     */
    public static final String SDCARD_FORMAT_PATH        = "/mnt/external_sdio";

    public static final String PROTOCOL_PROTOBUF		  = "prorobuf";
    public static final String PROTOCOL_STRING			  = "string";
}
