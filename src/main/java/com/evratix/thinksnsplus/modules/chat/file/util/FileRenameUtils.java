/*
 * Helpers for files on device storage: renaming with automatic numbered names on conflict, listing
 * voice, audio and subfolder entries, recursive copy, delete and size, bitmap saving, and
 * human-readable size text. Rename flows compose the path helpers: getParentPath and joinPath
 * build the target. nextAvailableName, built on getFileName and splitExtension, steps a "_N"
 * suffix until no file exists there. Most methods report failure by returning false, null, 0 or an
 * empty Vector, or by printing a caught exception, rather than throwing. The only shared state is
 * two path constants read from external storage when the class loads.
 */
package com.evratix.thinksnsplus.modules.chat.file.util;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.Vector;

public class FileRenameUtils
{
	/**
	 * Computed once when the class loads, so it reflects the external storage directory at that
	 * moment and always ends with a slash.
	 */
	public static final String externalStoragePath = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/";
	public static final String appDirPath = externalStoragePath + "sampleapp/";

	/**
	 * 文件重命
	 *
	 * @param path        文件的完整路径(包含父目录),用于原文件所在路径获取并标志将要改成何种名称
	 * @param newFileName 文件的新名
	 */
	public static boolean renameFile(String path, String newFileName, boolean direct)
	{
		// 判断字符串是否否有效
		if (!isPathExists(path) || newFileName == null || newFileName.isEmpty())
		{
			return false;
		}
		// The new name stays in the same folder as the original; for "/a/b.txt" and "c.txt" this
		// gives "/a/c.txt".
		String newPath = joinPath(getParentPath(path), newFileName);
		// 新的路径与原路径相同
		if (path.endsWith(newPath))
		{
			// Renaming to the current name, such as "/a/b.txt" to "b.txt", counts as success
			// without touching the file.
			return true;
		}
		File newFile = new File(newPath);
		// With direct false, an existing target is a failure. With direct true, the loop below
		// steps through "c_1.txt", "c_2.txt" and so on until a free name is found.
		if (isPathExists(newPath) && !direct)
		{
			return false;
		}
		// 如果存在相同名称的文件,自动生成一个合法的名称
		else
		{
			while (newFile.exists())
			{
				newPath = nextAvailableName(newPath);
				newFile = new File(newPath);
			}
		}
		// The result is File.renameTo's, which returns false rather than throwing when the move
		// fails.
		return new File(path).renameTo(newFile);
	}

	/**
	 * 文件重命
	 *
	 * @param path        文件的完整路径(包含父目录),用于原文件所在路径获取并标志将要改成何种名称
	 * @param newFileName 文件的新名
	 * @return 文件的新路径，可以与原路径不同，已生成合法的名称
	 */
	public static String renameAndGetPath(String path, String newFileName, boolean direct)
	{
		// 判断字符串是否否有效
		if (!isPathExists(path) || newFileName == null || newFileName.isEmpty())
		{
			return null;
		}
		String newPath = joinPath(getParentPath(path), newFileName);
		// 新的路径与原路径相同
		if (path.endsWith(newPath))
		{
			// An empty string, not null, signals that the name is unchanged, so callers can tell
			// it apart from a failure.
			return "";
		}
		File newFile = new File(newPath);
		// Same conflict rule as renameFile; on success the path actually used, possibly with a
		// "_N" suffix, is what gets returned.
		if (isPathExists(newPath) && !direct)
		{
			return null;
		}
		// 如果存在相同名称的文件,自动生成一个合法的名称
		else
		{
			while (newFile.exists())
			{
				newPath = nextAvailableName(newPath);
				newFile = new File(newPath);
			}
		}
		if (new File(path).renameTo(newFile))
		{
			return newPath;
		}
		return null;
	}

	// 把文件移动到新的路径
	public static void moveFile(String oldPath, String newPath)
	{
		File sourceFile = new File(oldPath);
		// The boolean from renameTo is not passed on, so callers learn nothing about whether the
		// move happened.
		sourceFile.renameTo(new File(newPath));
	}

	/**
	 * 连接父目录与文件名
	 */
	public static String joinPath(String parentPath, String fileName)
	{
		// Avoids a doubled separator: "/a/" and "/a" joined with "x" both give "/a/x".
		if (parentPath.endsWith("/"))
		{
			return parentPath + fileName;
		}
		else
		{
			return parentPath + "/" + fileName;
		}
	}

	/**
	 * 获取path所在文件夹下的全部语音文件路径
	 *
	 * @param path 父目录的路径
	 */
	public static Vector<String> listVoiceFiles(String path)
	{
		// Recurses into every subdirectory, so the result holds absolute paths of .slk and .amr
		// files at any depth, in listing order.
		Vector<String> list = new Vector<String>();
		File f = new File(path);
		File[] files = f.listFiles();
		// 路径不是目录或读取失败时，listFiles()返回null
		if (files == null)
			return list;

		for (int i = 0; i < files.length; i++)
		{
			boolean isDir = files[i].isDirectory();
			if (isDir)
			{
				Vector<String> sublist = listVoiceFiles(files[i]
						.getAbsolutePath());
				list.addAll(sublist);
			}
			else
			{
				String name = files[i].getName(); // 带扩展名
				// For a name with no dot, dotPos is -1 and the whole name is compared as the
				// extension.
				int dotPos = name.lastIndexOf(".");
				String extendname = name.substring(dotPos + 1); // 扩展名
				if (extendname.equalsIgnoreCase("slk")
						|| (extendname.equalsIgnoreCase("amr")))
				{
					String docFileName = files[i].getAbsolutePath();
					docFileName = docFileName.toLowerCase();
					list.add(files[i].getAbsolutePath());
				}
			}
		}
		return list;
	}

	/**
	 * 生成下一个可用的文件名
	 *
	 * @param path 原路径, 有以下形式
	 *             A_B/C.djvu 可以返回A_B/C_1.djvu
	 *             A_B/C_1.djvu 可以返回A_B/C_2.djvu
	 *             B_A/C.djvu 可以返回B_A/C_1.djvu
	 *             B_A/C_1.djvu 可以返回B_A/C_2.djvu
	 */
	public static String nextAvailableName(String path)
	{
		if (path == null || path.isEmpty())
		{
			return null;
		}
		// getFileName returns "Unknown Path" for a path that does not exist, so the input should
		// name an existing file; the rename loops call this only while the target exists.
		String fileName = getFileName(path);
		String[] ans = splitExtension(fileName);
		if (ans == null)
		{
			return null;
		}
		String name = ans[0];
		String ext = ans[1];
		String newName = null;
		// Only the part after the last underscore is tested, so "my_file" has a non-numeric tail
		// and becomes "my_file_1".
		if (name.contains("_"))
		{
			String[] tmp = name.split("_");
			String stem = tmp[tmp.length - 1];
			while (stem.contains("_"))
			{
				tmp = name.split("_");
				stem = tmp[tmp.length - 1];
			}
			if (stem.matches("[0-9]+"))
			{
				try
				{
					// A digit run too large for int makes parseInt throw, and the method then
					// returns null.
					int suffix = Integer.parseInt(stem);
					suffix = suffix + 1;
					int n = name.lastIndexOf("_");
					if (n != -1)
					{
						// Keeps everything up to and including the last underscore, so "a_b_9"
						// becomes "a_b_10".
						newName = name.substring(0, n + 1) + String.valueOf(suffix);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
					return null;
				}
			}
			else
			{
				newName = name + "_1";
			}
		}
		else
		{
			newName = name + "_1";
		}
		// The extension is restored only when the original had one, so "/d/readme" becomes
		// "/d/readme_1".
		return (getParentPath(path) + "/" + newName + (ext == null ? "" : "." + ext));
	}

	/**
	 * 将文件名拆为[文件名，扩展名]
	 *
	 * @return 像[A, flac] demo-1.2.3.js返回[demo-1.2.3, js]
	 */
	public static String[] splitExtension(String fileName)
	{
		// A name without a dot gives [name, null]. "demo-1.2.3.js" gives
		// ["demo-1.2.3", "js"].
		int dotPos = fileName.lastIndexOf(".");
		if (dotPos == -1)
		{
			return new String[] {fileName, null};
		}
		String name = fileName.substring(0, dotPos);
		String ext = fileName.substring(dotPos + 1, fileName.length());
		return new String[] {name, ext};
	}

	/**
	 * 获取文件的名称
	 *
	 * @param path 文件路径
	 * @return 如无法获取文件名称,返回"Unknown file";如果文件路径无效,返回"Unknown Path"
	 */
	public static String getFileName(String path)
	{
		if (!isPathExists(path))
		{
			return "Unknown Path";
		}
		// end is the string length and never -1, so only a missing slash leads to "Unknown file";
		// "/a/b.txt" yields "b.txt".
		int start = path.lastIndexOf("/");
		int end = path.length();
		if (start != -1 && end != -1)
		{
			return path.substring(start + 1, end);
		}
		else
		{
			return "Unknown file";
		}
	}

	// 获取路径中不带扩展名的文件名，路径为空时返回"ad"
	public static String getBaseName(String path)
	{
		if (TextUtils.isEmpty(path))
		{
			return "ad";
		}
		// Takes the text after the last slash up to its first dot, so "/a/x.tar.gz" gives "x".
		String name = path.substring(path.lastIndexOf('/') + 1);
		return name.substring(0, name.indexOf("."));
	}

	/**
	 * 获取文件的最后修改时间
	 *
	 * @param path 文件路径
	 * @return 如无法获取文件修改时间,返回0;
	 */
	@SuppressWarnings("resource")
	public static long getLastModified(String path)
	{
		long time = 0;
		File f = new File(path);
		if (f.exists())
		{
			try
			{
				FileInputStream fis;
				// Opening the file checks that it can be read; if that throws, the exception is
				// printed and 0 is returned even though the file exists.
				fis = new FileInputStream(f);
				fis.close();
				time = f.lastModified();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return time;
	}

	/**
	 * 列出指定目录下的子目录
	 *
	 * @param path 需要读取的父目录路径
	 * @return 子目录的名词
	 */
	public static Vector<String> listSubDirectoryNames(String path)
	{
		Vector<String> list = new Vector<String>();
		File f = new File(path);
		File[] files = f.listFiles();
		// 路径不是目录或读取失败时，listFiles()返回null
		if (files == null)
			return list;

		for (int i = 0; i < files.length; i++)
		{
			boolean isDir = files[i].isDirectory();
			if (isDir)
			{
				list.add(files[i].getName());
			}
		}
		return list;
	}

	/**
	 * 获取路径的父目录
	 *
	 * @param path 文件路径
	 * @return 父目录路径，路径中没有'/'时返回空字符串
	 */
	public static String getParentPath(String path)
	{
		int startPos = path.lastIndexOf('/');
		if (startPos != -1)
		{
			// The trailing slash is dropped: "/a/b.txt" gives "/a", and "/b.txt" gives "".
			String candidateDirName = path.substring(0, startPos);
			return candidateDirName;
		}
		else
		{
			return "";
		}
	}

	/**
	 * 列出指定目录下的音频文件，不包含子目录
	 *
	 * @param path 需要读取的父目录路径
	 * @return 子文件的文件名词
	 */
	public static Vector<String> listAudioFileNames(String path)
	{
		// Not recursive, and it returns bare file names rather than paths. Each name is trimmed
		// and lowercased before matching, so "Song.MP3 " counts.
		Vector<String> list = new Vector<String>();
		File f = new File(path);
		File[] files = f.listFiles();
		// 路径不是目录或读取失败时，listFiles()返回null
		if (files == null)
			return list;
		for (int i = 0; i < files.length; i++)
		{
			boolean isDir = files[i].isDirectory();
			if (!isDir)
			{
				String fName = files[i].getName();
				if ((fName.trim().toLowerCase().endsWith(".mp3"))
						|| (fName.trim().toLowerCase().endsWith(".wma"))
						|| (fName.trim().toLowerCase().endsWith(".arm"))
						|| (fName.trim().toLowerCase().endsWith(".m4a"))
						|| (fName.trim().toLowerCase().endsWith(".wav"))
						|| (fName.trim().toLowerCase().endsWith(".slk"))
						|| (fName.trim().toLowerCase().endsWith(".amr"))
						|| (fName.trim().toLowerCase().endsWith(".mvod")))
					list.add(fName);
			}
		}
		return list;
	}

	public static boolean fileExists(String absolutePath)
	{
		return new File(absolutePath).exists();
	}

	/**
	 * 判断文件或者文件夹是否存
	 *
	 * @param path 需要判断路径
	 * @return 存在返回true,不存在返回fale
	 */
	public static boolean isPathExists(String path)
	{
		boolean paramDir = false;
		try
		{
			// A null path makes the File constructor throw NullPointerException, which is caught
			// here so the method returns false.
			File paramIsDir = new File(path);
			paramDir = paramIsDir.exists();
		}
		catch (Exception e)
		{
			return false;
		}

		if (!paramDir)
		{
			return false;
		}
		return true;
	}

	/**
	 * 创建目录路径
	 *
	 * @param paramString 路径名
	 */
	public static void makeDirs(String paramString)
	{
		String localObject = Environment.getExternalStorageState();
		// Nothing is created unless external storage is mounted; mkdirs below also creates any
		// missing parent folders.
		if (!(localObject.equals(Environment.MEDIA_MOUNTED)))
			return;
		File localFile = new File(paramString);
		if (!localFile.exists())
			localFile.mkdirs();
	}

	// 删除文件夹及其中的全部内容
	public static boolean deleteFolder(String folderPath)
	{
		if (!folderPath.endsWith(File.separator))
		{
			folderPath += File.separator;
		}
		File folder = new File(folderPath);
		if (!folder.exists() || !folder.isDirectory())
		{
			return false;
		}
		File[] childFiles = folder.listFiles();
		boolean isSucc = true;
		// Children are removed depth-first, and the loop stops at the first failure, leaving the
		// remaining entries and the folder in place.
		for (int index = 0; index < childFiles.length; index++)
		{
			if (childFiles[index].isFile())
			{
				isSucc = deleteFile(childFiles[index].getAbsolutePath());
				if (!isSucc)
				{
					break;
				}
			}
			else if (childFiles[index].isDirectory())
			{
				isSucc = deleteFolder(childFiles[index].getAbsolutePath());
				if (!isSucc)
				{
					break;
				}
			}
		}
		if (!isSucc)
		{
			return false;
		}

		// The folder itself is deleted last because File.delete fails on a non-empty directory.
		if (folder.delete())
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * 删除文件
	 */
	public static boolean deleteFile(String filePath)
	{
		File file = new File(filePath);
		// Returns false for a missing path and for a directory; deletePath or deleteFolder handle
		// those.
		if (file.exists() && file.isFile())
		{
			if (file.delete())
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		return false;
	}

	public static void saveBitmap(String dirPath, String fileName, Bitmap bitmap)
	{
		try
		{
			File filesDir = new File(dirPath);
			if (!filesDir.exists())
			{
				// Missing parent folders are created first so the output stream can be opened.
				filesDir.mkdirs();
			}
			File savefile = new File(dirPath, fileName);
			FileOutputStream fos;
			fos = new FileOutputStream(savefile);
			try
			{
				// Always encoded as JPEG at quality 100, whatever extension fileName has; any
				// exception is printed and swallowed.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
			}
			finally
			{
				fos.close();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	// 删除文件或文件夹
	public static boolean deletePath(String path)
	{
		File f = new File(path);
		// Returns false for a path that does not exist; otherwise it dispatches to deleteFile or
		// the recursive deleteFolder.
		if (!f.exists())
		{
			return false;
		}
		boolean result = false;
		if (f.isFile())
			result = deleteFile(path);
		else
			result = deleteFolder(path);
		return result;
	}

	/**
	 * 复制整个文件夹内
	 *
	 * @param oldPath String 原文件路径  如：c:/fqf
	 * @param newPath String 复制后路径  如：f:/fqf/ff
	 */
	public static void copyFolder(String oldPath, String newPath)
	{
		try
		{
			(new File(newPath)).mkdirs(); // 如果文件夹不存在 则建立新文件夹
			File sourceDir = new File(oldPath);
			String[] file = sourceDir.list();
			File temp = null;
			for (int i = 0; i < file.length; i++)
			{
				if (oldPath.endsWith(File.separator))
				{
					temp = new File(oldPath + file[i]);
				}
				else
				{
					temp = new File(oldPath + File.separator + file[i]);
				}

				if (temp.isFile())
				{
					// Each file is copied with a 5 KB buffer into newPath under its own name,
					// overwriting any file already there.
					FileInputStream input = new FileInputStream(temp);
					try
					{
						FileOutputStream output = new FileOutputStream(newPath + "/" +
								(temp.getName()).toString());
						try
						{
							byte[] b = new byte[1024 * 5];
							int len;
							while ((len = input.read(b)) != -1)
							{
								output.write(b, 0, len);
							}
							output.flush();
						}
						finally
						{
							output.close();
						}
					}
					finally
					{
						input.close();
					}
				}
				if (temp.isDirectory())
				{// 如果是子文件夹
					// Subfolders are copied by recursing with both paths extended by the child's
					// name.
					copyFolder(oldPath + "/" + file[i], newPath + "/" + file[i]);
				}
			}
		}
		catch (Exception e)
		{
			// An exception stops the copy where it is, leaving a partial copy, and is only
			// printed.
			e.printStackTrace();
		}

	}

	/**
	 * 删除路径下的pcm和wav文件
	 *
	 * @param filePath    文件路径
	 * @param deleteThisPath 删除目录
	 */
	public static void deleteAudioFiles(String filePath, boolean deleteThisPath)
	{
		if (!TextUtils.isEmpty(filePath))
		{
			try
			{
				File file = null;
				file = new File(filePath);
				// 如果是目录，则递归删除该目录下路径含.pcm或.wav的文件和目录
				if (file.isDirectory())
				{
					File[] fileArray = file.listFiles();
					for (int i = 0; i < fileArray.length; i++)
					{
						// The test runs on the whole absolute path, so if filePath itself contains
						// ".wav", every child matches and is visited.
						if (fileArray[i].getAbsolutePath().contains(".pcm")
								|| fileArray[i].getAbsolutePath().contains(".wav"))
						{
							// 递归删除目录中的子目录下
							deleteAudioFiles(fileArray[i].getAbsolutePath(), true);
						}
					}
				}
				// 目录删除参数为true,删除指定目录本身
				if (deleteThisPath)
				{
					// 如果是文件，直接删除,如果是目录，先判断是否为空
					if (!file.isDirectory())
					{
						file.delete();
					}
					else
					{
						// A directory is removed only when it is empty after the pass above, so a
						// folder still holding other entries survives.
						if (file.listFiles().length == 0)
						{
							file.delete();
						}
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * 复制单个文件
	 *
	 * @param oldPath String 原文件路
	 *                如：c:/fqf.txt
	 * @param newPath String 复制后路径
	 *                如：f:/fqf.txt
	 */
	public static void copyFile(String oldPath, String newPath)
	{
		try
		{
			int bytesum = 0;
			int byteread = 0;
			File oldfile = new File(oldPath);
			// A missing source file leaves the target untouched and reports nothing.
			if (oldfile.exists())
			{
				InputStream inStream = new FileInputStream(oldPath); // 读入原文
				try
				{
					FileOutputStream fs = new FileOutputStream(newPath);
					try
					{
						byte[] buffer = new byte[1444];

						while ((byteread = inStream.read(buffer)) != -1)
						{
							bytesum += byteread;
							// Prints the running byte total to standard output after each read.
							System.out.println(bytesum);
							fs.write(buffer, 0, byteread);
						}
					}
					finally
					{
						fs.close();
					}
				}
				finally
				{
					inStream.close();
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * 取得文件夹大小
	 */
	public static long getFolderSize(File f)
	{
		long size = 0;
		try
		{
			// listFiles() gives null for a plain file or an unreadable folder; the resulting
			// exception is caught and the size summed so far is returned, 0 for a plain file.
			File flist[] = f.listFiles();
			for (int i = 0; i < flist.length; i++)
			{
				if (flist[i].isDirectory())
				{
					size = size + getFolderSize(flist[i]);
				}
				else
				{
					size = size + flist[i].length();
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return size;
	}

	/**
	 * 格式化文件大小
	 */
	public static String formatFileSize(double size)
	{
		String result = null;
		final double KB = 1D * 1024;

		double KKB = size / KB;
		double MMB = 0d;
		double GGB = 0d;
		double TTB = 0d;
		KKB = size / KB;
		// Below 1024 the raw double is printed, so 500 gives "500.0B".
		if (KKB < 1)
		{
			result = size + ("B");
		}
		else
		{
			MMB = KKB / KB;
			if (MMB < 1)
			{
				// Each tier divides by 1024 again and rounds half up to two places: 1536 gives 1.5
				// and prints "1.50K".
				BigDecimal bigDecimal = new BigDecimal(Double.toString(KKB));
				bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
				result = bigDecimal.toPlainString() + ("K");
			}
			else
			{
				GGB = MMB / KB;
				if (GGB < 1)
				{
					BigDecimal bigDecimal = new BigDecimal(Double.toString(MMB));
					bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
					result = bigDecimal.toPlainString() + ("M");
				}
				else
				{
					TTB = GGB / KB;
					if (TTB < 1)
					{
						BigDecimal bigDecimal = new BigDecimal(Double.toString(GGB));
						bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
						result = bigDecimal.toPlainString() + "G";
					}
					else
					{
						// Reached once the value is at least 1024 G, so anything that large is
						// shown in T.
						BigDecimal bigDecimal = new BigDecimal(TTB);
						bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
						result = bigDecimal.toPlainString() + "T";
					}
				}
			}
		}
		return result;
	}

	/**
	 * 取得视频的缩略图
	 */
	public static Bitmap getVideoThumbnail(int videoId, ContentResolver cr)
	{
		Bitmap bm = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = false;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		// Asks MediaStore for the MICRO_KIND thumbnail of the video with this id, decoded as
		// ARGB_8888 without dithering.
		bm = MediaStore.Video.Thumbnails.getThumbnail(cr, videoId,
				MediaStore.Video.Thumbnails.MICRO_KIND, options);
		return bm;
	}

	/**
	 * 删除文件并打印LOG
	 */
	public static void deleteFileAndLog(String filePath)
	{
		File file = new File(filePath);
		if (file.exists())
		{
			if (file.isFile())
			{
				// Only a successful deletion is logged; a missing path, a directory or a failed
				// delete produces no output.
				if (file.delete())
					Log.i("sampleuser", "deleted successfully >>" + filePath);
			}
		}
	}

}
