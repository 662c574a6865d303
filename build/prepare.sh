#!/usr/bin/env bash
# Stages the sources that build/sources.txt names, and the stand-ins of stubs/, into target/src
# (the compilers' source root).
# Links src/main/res with the resources of every unpacked AAR (Debian's aapt, API 29 framework),
# writes R.java for the app and for each library package, packages the resources for Robolectric,
# and puts each AAR's classes into target/classes so that the compilers and the tests see them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/generated-sources/r
# sources.txt: a path under src/main/java; "dir/" is that folder's own files, "dir/**" the folder
# with its subfolders, "!path" leaves a staged file or folder out again.
rm -rf $T/src && mkdir -p $T/src
while read -r line; do
  case "$line" in ''|'#'*) continue ;; esac
  if [[ $line == '!'* ]]; then rm -rf "$T/src/${line#!}"
  elif [[ $line == *'/**' ]]; then mkdir -p "$T/src/${line%/**}" && cp -pr "src/main/java/${line%/**}/." "$T/src/${line%/**}/"
  elif [[ $line == */ ]]; then mkdir -p "$T/src/$line" && find "src/main/java/$line" -maxdepth 1 -type f -exec cp -p {} "$T/src/$line" \;
  else mkdir -p "$(dirname "$T/src/$line")" && cp -p "src/main/java/$line" "$T/src/$line"
  fi
done < build/sources.txt
# each folder of stubs/ is a source root of its own
for d in stubs/*/; do cp -pr "$d". $T/src/; done
res=() pkgs=()
for a in $T/aars/*.aar; do
  d=${a%.aar}/
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$a" -d "$d"
    # this aapt knows <item type="id"> but not the newer <id> tag
    [ -d "$d/res/values" ] && sed -i 's/<id name=/<item type="id" name=/g' "$d"/res/values/*.xml
  fi
  [ -f "$d/classes.jar" ] && (cd $T/classes && unzip -qo "../../$d/classes.jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF' 2>/dev/null || true)
  for j in "$d"libs/*.jar; do [ -f "$j" ] && (cd $T/classes && unzip -qo "../../$j" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF' 2>/dev/null || true); done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I $FW -J $T/generated-sources/r --extra-packages "$extra" "${assets[@]}" -F $T/resources.ap_
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.selletec.alvalix
P
