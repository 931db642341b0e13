#!/bin/bash
# Build step (run by maven-antrun-plugin at generate-sources): unpacks each AAR that
# maven-dependency-plugin copied to target/aar-files, puts its classes on the class path
# (target/classes, or target/test-classes for test-only AARs), and links all resources
# with aapt into target/resources.ap_ and the R classes in target/generated-sources/r.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
RES=()
PKGS=com.zenmevo.abase:com.zenmevo.gkdevice
for f in $T/aar-files/*.aar; do
	n=$(basename "$f" .aar)
	d=$T/aar/$n
	if [ ! -d "$d" ]; then
		mkdir -p "$d" && unzip -q -o "$f" -d "$d"
		if [ -f "$d/classes.jar" ]; then
			case "$n" in
				monitor-*) unzip -q -o "$d/classes.jar" -d $T/test-classes -x 'META-INF/*' ;;
				*) unzip -q -o "$d/classes.jar" -d $T/classes -x 'META-INF/*' ;;
			esac
		fi
	fi
	case "$n" in monitor-*) continue ;; esac
	if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
		RES+=(-S "$d/res")
		PKGS=$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
	fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
	-I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
	--extra-packages "$PKGS"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.zenmevo.yppatient
PROPS
