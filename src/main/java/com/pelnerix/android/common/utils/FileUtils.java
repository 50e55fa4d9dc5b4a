/*
 * Static file helpers on java.io and Android: copying files, directories and asset files through a
 * 1024-byte buffer, moving, recursive deleting, reading a file into one string, and writing from a
 * stream, bytes or text. It also closes streams, checks external storage, runs chmod and formats
 * byte counts as B, KB, MB or GB text. Most methods report failure by logging and returning false
 * or null instead of throwing; copyDir throws when its source exists but is not a directory.
 */
package com.pelnerix.android.common.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;

/**
 * File相关的工具类
 */
public class FileUtils {

    private static final String TAG = FileUtils.class.getSimpleName();

    private FileUtils() {
    }

    /**
     * 复制一个目录以及其最目录里面的文件
     * @param srcDirPath
     * @param destDirPath
     * @return
     */
    public static boolean copyDir(String srcDirPath, String destDirPath) {

        File srcDir = new File(srcDirPath);

        if (!srcDir.exists()) {
            Logger.w(TAG, "the directory is not exist while copy the directory");
            return false;
        }

        if (!srcDir.isDirectory()) {
            throw new RuntimeException("the srcDir is not a directory");
        }

        File destDir = new File(destDirPath);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }

        // Each child is copied by name into destDirPath and subdirectories recurse; &= keeps the
        // result false once any file or subtree fails, while the loop still copies the rest.
        File[] files = srcDir.listFiles();
        boolean isSuccess = true;
        for (int i = 0; files != null && i < files.length; i++) {
            //如果是文件就直接复制该文件
            if (files[i].isFile()) {
                // Copies recursively. A failure on a single file makes the result false.
                isSuccess &= copyFile(files[i], new File(destDirPath + File.separator + files[i].getName()));
            } else if (files[i].isDirectory()) {
                String srcSubDirPath = srcDirPath + File.separator + files[i].getName();
                String destSubDirPath = destDirPath + File.separator + files[i].getName();
                isSuccess &= copyDir(srcSubDirPath, destSubDirPath);
            }
        }
        return isSuccess;
    }

    /**
     * 复制单个文件
     * 
     * @param srcFile
     *            File 源文件
     * @param destFile
     *            File 复制后的新文件
     * @return boolean
     */
    public static boolean copyFile(File srcFile, File destFile) {

        // Returns true only after the whole source was read to end of stream; FileOutputStream
        // creates or overwrites destFile, and the finally block closes both streams whatever
        // happens.
        boolean isSuccess = false;
        if (srcFile.exists()) {
            InputStream in = null;
            OutputStream out = null;
            try {
                in = new FileInputStream(srcFile);
                out = new FileOutputStream(destFile);
                byte[] buffer = new byte[1024];
                int len;
                while ((len = in.read(buffer, 0, buffer.length)) != -1) {
                    out.write(buffer, 0, len);
                }
                isSuccess = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            Logger.e("copyFile srcFile is not exists:" + srcFile.getAbsolutePath());
        }
        return isSuccess;
    }

    /**
     * 复制单个文件
     * 
     * @param srcFilePath String 源文件地址
     * @param destFilePath String 复制后的新文件地址
     * @return boolean
     */
    public static boolean copyFile(String srcFilePath, String destFilePath) {
        return copyFile(new File(srcFilePath), new File(destFilePath));
    }
    
    public static boolean copyAssetsFile(Context context, String fileName, File dstDir) {
    	InputStream in = null;
    	OutputStream out = null;
    	boolean isSuccess = false;
    	try {
			// The asset is opened by fileName relative to the assets root and written into dstDir
			// under the same name, replacing any file there.
			if (!dstDir.exists()) {
				Logger.i(TAG, "copyAssetsFile mkdirs:" + dstDir.getAbsolutePath());
				dstDir.mkdirs();
			}
			
			File outFile = new File(dstDir, fileName);
			in = context.getAssets().open(fileName);
			out = new FileOutputStream(outFile);
			byte[] buffer = new byte[1024];
			int len;
			while ((len = in.read(buffer, 0, buffer.length)) != -1) {
			    out.write(buffer, 0, len);
			}
			isSuccess = true;
	    } catch (Exception e) {            
	    	Logger.e(TAG, "copyAssetsFile error",e);
	    } finally {
			if (out != null) {
			    try {
			        out.close();
			    } catch (IOException e) {
			        e.printStackTrace();
			    }
			}
			if (in != null) {
			    try {
			        in.close();
			    } catch (IOException e) {
			        e.printStackTrace();
			    }
			}
		} 
		return isSuccess;
    }

    /**
     * 移动文件到指定目录，会删除原有文件
     * 
     * @param srcFilePath String
     * @param destFilePath String
     * @return boolean
     */
    public static boolean moveFile(String srcFilePath, String destFilePath) {

        // Any existing destination file or directory is deleted first, then the source is renamed
        // onto that path; the result is renameTo's own flag, and a thrown exception leaves it
        // false.
        deleteFile(new File(destFilePath));
        File file = new File(srcFilePath);
        boolean isMoveSucess = false;
        try {
            isMoveSucess = file.renameTo(new File(destFilePath));
        } catch (Exception e) {

        }
        return isMoveSucess;
    }

    /**
     * 删除本地指定文件
     * 
     * @param targetFile File
     * @return boolean
     */
    public static boolean deleteFile(File targetFile) {

        if (targetFile == null) {
            Logger.e(TAG, "deleteFile the file is null");
            return false;
        }
        if (!targetFile.exists()) {
            Logger.e(TAG, "deleteFile the file is not exist:" + targetFile.getAbsolutePath());
            return false;
        }

        // Both read and write access are required; a file lacking either is kept and false
        // returned.
        if (!(targetFile.canRead() && targetFile.canWrite())) {
            Logger.e(TAG, "deleteFile has no permission while delete the file:" + targetFile.getAbsolutePath());
            return false;
        }

        boolean isSucess = false;

        if (targetFile.isFile()) {
            targetFile.delete();
            isSucess = true;;
        } else if (targetFile.isDirectory()) {
            // Children are deleted depth-first before the directory itself, since File.delete
            // removes only an empty directory.
            File files[] = targetFile.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteFile(files[i]);
            }
            targetFile.delete();
            isSucess = true;
        }

        return isSucess;
    }

    /**
     * 通过属性判断文件是否存在
     * 
     * @param targetFilePath String
     * @return boolean
     */
    public static boolean isFileExists(String targetFilePath) {

        boolean isExists = false;

        if (TextUtils.isEmpty(targetFilePath)) {
            return false;
        }

        File file = new File(targetFilePath);

        if (file.exists()) {
            isExists = true;
        }
        return isExists;
    }

    /**
     * 一行一行的读取文件
     * 
     * @param targetFilePath String
     * @return String
     */
    public static String readLineFile(String targetFilePath) {

        String strLineString = null;

        StringBuffer resultString = new StringBuffer();

        BufferedReader br = null;

        try {

            // 打开文件
            File file = new File(targetFilePath);

            InputStreamReader read = new InputStreamReader(new FileInputStream(file));

            br = new BufferedReader(read);

            // readLine strips line terminators and nothing is added back, so a file holding the
            // lines a and b returns "ab".
            while ((strLineString = br.readLine()) != null) {
                resultString.append(strLineString);
            }
            // The finally block still closes the reader after this return; any exception falls
            // through to return null.
            return resultString.toString();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(br);
        }

        return null;

    }

    /**
     * 利用inputstream将数据写入到指定路径下
     * 
     * @param is InputStream
     *            数据输入流
     * @param path
     *            String 文件路径
     * @return boolean 是否成功
     */
    public static boolean writeFile(InputStream is, String path, boolean overClear) {

        boolean result = false;
        File f = new File(path);

        // With overClear the old file is deleted so the stream is always written; without it an
        // existing file is left untouched, the stream is only closed and false returned.
        if (overClear) {
            if (f.exists()) {
                f.delete();
            }
        }

        FileOutputStream fos = null;

        if (!f.exists()) {

            if (is == null) {
                return false;
            }

            try {
                // 如果不存在，就把父目录创建
                File parentFile = new File(f.getParent());
                parentFile.mkdirs();

                byte[] buffer = new byte[1024];
                int len = 0;

                fos = new FileOutputStream(f);
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                result = true;
            } catch (Exception e) {
                Logger.e(TAG, "writeFile error",e);
            } finally {
                // Both the output and the caller's input stream are closed here, so the caller
                // must not reuse is.
                close(fos);
                close(is);
            }
        } else {
            close(is);
        }

        return result;
    }
    public static boolean writeFile(byte[] byteArray, String path, boolean append) {

        boolean result = false;
        File f = new File(path);

        RandomAccessFile raf = null;

        try {
            // Without append an existing file is deleted and recreated empty, so the seek to
            // raf.length() below lands at 0 and the bytes replace the old content; with append
            // they go after it.
            if (f.exists()) {
                if (!append) {
                    f.delete();
                    f.createNewFile();
                }
            } else {
                f.createNewFile();
            }
            
            // canWrite is checked after the file exists; a file that is not writable returns false
            // without writing.
            if (f.canWrite()) {
				raf = new RandomAccessFile(f, "rw");
				raf.seek(raf.length());
				raf.write(byteArray);
				result = true;
			}
						
        } catch (Exception e) {
            Logger.e(TAG, "writeFile error",e);
        } finally {
            close(raf);
        }

        return result;
    }

	public static boolean writeFile(String fileContent, String path,boolean append) {
		// getBytes uses the platform default charset, and a null fileContent throws
		// NullPointerException instead of returning false.
		return writeFile(fileContent.getBytes(), path, append);
	}


    /**
     * 将已打开的IO关闭
     * 
     * @param io
     * @return
     */
    public static boolean close(Closeable io) {
        // Null is ignored and a failed close is only logged, so the result is true in every case.
        try {
            if (null != io) {
                io.close();
            }
        } catch (IOException e) {
            Logger.e(e);
        }
        return true;
    }
    /**
     * Whether the external storage is available for reading and writing
     */
    public static boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }


    /**
     * 设置文件执行权限
     * @param path
     * @param mode example:744
     */
    public static void chmod(String path,String mode){
    	try{
    		// Runtime.exec splits this one command line on whitespace, so a path containing spaces
    		// becomes separate arguments; the process is started without waiting, so chmod may
    		// return before the mode has changed.
    		String command = "chmod "+mode+" "+path;  
    	    Runtime runtime = Runtime.getRuntime();  
    	    runtime.exec(command);  
    	}catch(Exception e){
    		Logger.e(e);
    	}
    }


	/**
	 * 转换文件大小单位
	 */
	public static String formatFileSize(long size) {
		return formatFileSize(size, false);
	}
	
	/**
	 * 转换文件大小单位
	 * @param keepZero true:0.20MB ;false:0.2MB
	 */
	public static String formatFileSize(long size, boolean keepZero) {
		// Each band scales with whole-number long division before the float division, so digits
		// are cut rather than rounded. For example, 5000 gives 500000/1024 = 488, then 4.88KB;
		// 50000 gives 48.8KB; 500000 gives 488KB.
		String fileSizeString = "";
		DecimalFormat formatKeepTwoZero = new DecimalFormat("#.00");
		DecimalFormat formatKeepOneZero = new DecimalFormat("#.0");
		if (size < 1024) {
			fileSizeString = size + "B";
		} else if (size < 10240) {
			fileSizeString = String.valueOf(size * 100 / 1024 / 100.0F) + "KB";
		} else if (size < 102400) {
			fileSizeString = String.valueOf(size * 10 / 1024 / 10.0F) + "KB";
		} else if (size < 1024 * 1024) {
			fileSizeString = String.valueOf((size / 1024)) + "KB";
		} else if (size < 10240 * 1024) {
			// For 2000000 bytes, 200000000/1024/1024 = 190, which gives 1.9MB, or 1.90MB when
			// keepZero applies the #.00 pattern.
			if (keepZero) {
				fileSizeString = String.valueOf(formatKeepTwoZero.format(size * 100 / 1024 / 1024 / 100.0F)) + "MB";
			} else {
				fileSizeString = String.valueOf(size * 100 / 1024 / 1024 / 100.0F) + "MB";
			}
		} else if (size < 1024 * 102400) {
			// From 10MB up to 100MB one decimal is kept; for example, 20971520 bytes gives
			// 209715200/1024/1024 = 200, which gives 20.0MB.
			if (keepZero) {
				fileSizeString = String.valueOf(formatKeepOneZero.format(size * 10 / 1024 / 1024 / 10.0F)) + "MB";
			} else {
				fileSizeString = String.valueOf(size * 10 / 1024 / 1024 / 10.0F) + "MB";
			}
		} else if (size < 1024 * 1024 * 1024) {
			fileSizeString = String.valueOf((size / 1024 / 1024)) + "MB";
		} else {
			// One gigabyte and above keeps two decimals; for example, 1610612736 bytes gives 150
			// after the divisions, which gives 1.5GB.
			fileSizeString = String.valueOf(size * 100 / 1024 / 1024 / 1024 / 100.0F) + "GB";
		}

		return fileSizeString;
	}

}
