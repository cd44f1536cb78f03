/*
 * Packs a file or directory tree into a zip archive, unpacks an archive into a directory, and
 * reads a whole file as a single-line Base64 string. The public zip picks a base path and opens
 * the output stream, then the private recursive zip writes one entry per regular file, named by
 * its path relative to that base. unzip checks each entry's canonical path against the target
 * directory before writing it.
 */
package com.fenbenix.kolinsmart.utils;

import android.util.Base64;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * zip
 *
 */
public class ZipUtils {
	/**
	 * 递归压缩当前文件或文件夹下文件到指定的zipOutputStream中
	 * 
	 * @param base
	 *            当前压缩文件根目录
	 * @param zipfile
	 *            要进行压缩的文件或文件夹
	 * @param zipOutputSteam
	 *            输出流
	 * @throws Exception
	 */
	private static void zip(String base, File zipfile, ZipOutputStream zipOutputSteam) throws Exception {
		if (zipfile == null) {
			return;
		}

		if (zipfile.isFile()) {
			byte data[] = new byte[1024];

			String name = zipfile.getAbsolutePath();
			// 获取文件名称
			if (name.indexOf(base) != -1) {
				// Strips the base and the following separator: base "/a/b" with file
				// "/a/b/c/d.txt" gives entry "c/d.txt".
				name = name.substring(base.length() + File.separator.length());
			}
			ZipEntry entry = new ZipEntry(name);
			zipOutputSteam.putNextEntry(entry);

			BufferedInputStream origin = new BufferedInputStream(new FileInputStream(zipfile));
			try {
				int count;
				while ((count = origin.read(data, 0, data.length)) != -1) {
					zipOutputSteam.write(data, 0, count);
				}
			} finally {
				origin.close();
			}
			zipOutputSteam.closeEntry();
		} else {
			// Directories add no entry of their own, only their files, so an empty directory
			// leaves nothing in the archive.
			File files[] = zipfile.listFiles(); // 文件夹
			for (int i = 0; i < files.length; i++) {
				files[i].getAbsolutePath().indexOf(zipfile.getAbsolutePath());
				zip(base, files[i], zipOutputSteam);
			}
		}
	}

	/**
	 * 压缩文件或文件夹
	 * 
	 * @param sourcePath
	 *            文件或文件夹
	 * @param targetPath
	 *            压缩文件路径
	 * @param zipFileName
	 *            压缩文件名称
	 * @throws Exception
	 */
	public static void zip(String sourcePath, String targetPath, String zipFileName) throws Exception {
		if (StringUtils.isEmpty(sourcePath) || StringUtils.isEmpty(targetPath) || StringUtils.isEmpty(zipFileName)) {
			return;
		}
		ZipOutputStream zipOutputStream = null;
		try {
			File sourcefile = new File(sourcePath);
			if (sourcefile.isDirectory()) {
				// Returns without writing when the target path contains the source directory's
				// path, which would put the archive inside the tree being zipped.
				if(targetPath.indexOf(sourcePath)!=-1){
					return;
				}
			}
			File targetfile = new File(targetPath);
			if (!(targetfile.exists() && targetfile.isDirectory())) {
				targetfile.mkdirs();
			}
			String fileName = targetPath + File.separator + zipFileName;
			File zipFile = new File(fileName);
			if(zipFile.exists()){
				new SecurityManager().checkDelete(fileName);
				zipFile.delete();
			}
			CheckedOutputStream cos = new CheckedOutputStream(new FileOutputStream(zipFile), new CRC32());
			zipOutputStream = new ZipOutputStream(cos);
			String base = sourcePath;
			// For a single file the base is its parent directory, so "/x/y.txt" is stored as
			// "y.txt"; for a directory the base is the directory itself, so its own name is not
			// part of any entry.
			if (sourcefile.isFile()) {
				int i = sourcePath.lastIndexOf(File.separator);
				if (i != -1) {
					base = sourcePath.substring(0, i);
				}
			}
			zip(base, sourcefile, zipOutputStream);
			zipOutputStream.flush();
		} catch (Exception e) {
			// Failures reach the caller; only an error while closing the stream is printed and
			// swallowed.
			throw e;
		} finally {
			if (zipOutputStream != null) {
				try {
					zipOutputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 解压zip到指定的路径
	 * 
	 * @param zipFilePath
	 *            ZIP的名称
	 * @param descDir
	 *            要解压的目录
	 * @throws Exception
	 */
	public static void unzip(String zipFilePath, String descDir, boolean isIncludeZipFileName) throws Exception {
		if (StringUtils.isEmpty(zipFilePath) || StringUtils.isEmpty(descDir)) {
			return;
		}
		File zipFile = new File(zipFilePath);
		// With the flag set, the archive name without its last extension becomes a subfolder:
		// "/d/pkg.zip" into "/out" extracts to "/out/pkg".
		if (isIncludeZipFileName) {
			String fileName = zipFile.getName();
			if (StringUtils.isNotEmpty(fileName) && fileName.lastIndexOf(".") != -1) {
				fileName = fileName.substring(0, fileName.lastIndexOf("."));
			}
			descDir += File.separator + fileName;
		}
		File pathFile = new File(descDir);
		if (!(pathFile.exists() && pathFile.isDirectory())) {
			pathFile.mkdirs();
		}
		// The trailing separator makes the prefix test reject a sibling such as "/out/pkg2" that
		// only starts with the same characters.
		String destCanonicalPath = pathFile.getCanonicalPath() + File.separator;
		ZipFile zip = new ZipFile(zipFile);
		try {
		Enumeration<? extends ZipEntry> entries = zip.entries();
		ZipEntry entry = null;
		String outPath, zipEntryName;
		byte[] buf = new byte[1024];
		int len;
		BufferedOutputStream bos = null;
		File outFile = null, parentFile = null;
		BufferedInputStream bis;
		while (entries.hasMoreElements()) {
			entry = entries.nextElement();
			zipEntryName = entry.getName();
			// An entry such as "../x" that resolves outside the target aborts extraction with an
			// IOException; entries already written stay on disk.
			if (!new File(descDir + File.separator + zipEntryName).getCanonicalPath().startsWith(destCanonicalPath)) {
				throw new IOException("Zip entry is outside of the target directory: " + zipEntryName);
			}
			outPath = descDir + File.separator + zipEntryName;

			// Cuts the path back to the entry's parent directory, which is created so that files
			// inside folders that have no directory entry of their own can still be written.
			int lastIndex = outPath.lastIndexOf(File.separator);
			if (lastIndex != -1) {
				outPath = outPath.substring(0, lastIndex);
			} else {
				outPath = "";
			}

			parentFile = new File(outPath);
			if (!(parentFile.exists() && parentFile.isDirectory())) {
				parentFile.mkdirs();// 文件夹不存在,则需要创建出文件夹
			}

			outFile = new File(descDir + File.separator + zipEntryName);
			if (entry.isDirectory()) {
				outFile.mkdirs();
				continue;
			}
			if(outFile.exists()){
				new SecurityManager().checkDelete(descDir + File.separator + zipEntryName);
				outFile.delete();
			}
			// Nested finally blocks close the entry stream and the output file even when a read or
			// write fails.
			bos = new BufferedOutputStream(new FileOutputStream(outFile));
			try {
				bis = new BufferedInputStream(zip.getInputStream(entry));
				try {
					while ((len = bis.read(buf, 0, 1024)) != -1) {
						bos.write(buf, 0, len);
					}
				} finally {
					bis.close();
				}
				bos.flush();
			} finally {
				bos.close();
			}
		}
		} finally {
			zip.close();
		}
	}

	/**
	 * 将文件转换成base64字符串
	 * 
	 * @param path
	 *            文件路径
	 */
	public static String encodeBase64File(String path) throws Exception {
		File file = new File(path);
		FileInputStream inputFile = new FileInputStream(file);
		// The buffer is sized to the whole file length, and NO_WRAP keeps the result on one line
		// with no newline characters.
		byte[] buffer = new byte[(int) file.length()];
		inputFile.read(buffer);
		inputFile.close();
		return Base64.encodeToString(buffer, Base64.NO_WRAP);
	}
}
