#!/usr/bin/env bash
# Helper that Maven (exec-maven-plugin, phase initialize) calls after maven-dependency-plugin has
# copied AAR files (Maven cannot put an .aar on a class path, and the dependency plugin cannot
# unpack one: "No such archiver: 'aar'").
#
#   android.sh classes <build-dir> [<file with the jetifier class path>]
#       takes classes.jar + libs/*.jar out of target/aars/main/*.aar (and target/aars/test/*.aar,
#       if copied), runs Jetifier over them (tools/Jetify.java) and unzips the result into
#       <build-dir>/classes (and <build-dir>/test-classes). Module android-libs copies main AARs
#       only: its classes become the jar that the app module depends on.
#
#   android.sh res <basedir> <build-dir> <app-package> [<extra-package>:...]
#       compiles the app's src/main/res plus every AAR's res/ with aapt (Debian packages `aapt`
#       and `android-framework-res`, Android 10) into <build-dir>/generated-sources/r (R.java for
#       the app package and for every AAR package) and <build-dir>/resources.ap_ (for Robolectric).
set -euo pipefail

unzip_jar() { # jar dest
  unzip -qo "$1" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' -d "$2" 2>/dev/null \
    || [ $? -eq 11 ]   # 11: an -x pattern matched nothing
}

cmd_classes() {
  local build=$1 jetifier_cp=${2:-} scope aar d j out dest
  local jetify_args=()
  for scope in main test; do
    [ -d "$build/aars/$scope" ] || continue
    for aar in "$build/aars/$scope"/*.aar; do
      [ -f "$aar" ] || continue
      d=$build/aars/x/$scope/$(basename "$aar" .aar)
      rm -rf "$d"; mkdir -p "$d/jetified"
      unzip -qo "$aar" -d "$d" 'classes.jar' 'libs/*' 2>/dev/null || [ $? -eq 11 ]
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] || continue
        out=$d/jetified/$(basename "$(dirname "$j")")-$(basename "$j")
        case $(basename "$aar") in
          androidx.*) cp "$j" "$out" ;;   # AndroidX itself is never jetified (as in AGP)
          *) jetify_args+=("$j" "$out") ;;
        esac
      done
    done
  done
  # rewrite android.support.* references to AndroidX (ARouter 1.5.2 and SmartRefreshLayout kernel
  # 2.0.6 on Maven Central are compiled against the old support library)
  if [ -n "$jetifier_cp" ]; then
    java -cp "$(cat "$jetifier_cp")" "$(dirname "$0")/Jetify.java" "${jetify_args[@]}"
  else
    local i; for ((i = 0; i < ${#jetify_args[@]}; i += 2)); do cp "${jetify_args[i]}" "${jetify_args[i+1]}"; done
  fi
  for scope in main test; do
    [ -d "$build/aars/x/$scope" ] || continue
    if [ $scope = main ]; then dest=$build/classes; else dest=$build/test-classes; fi
    mkdir -p "$dest"
    for j in "$build/aars/x/$scope"/*/jetified/*.jar; do
      if [ -f "$j" ]; then unzip_jar "$j" "$dest"; fi
    done
  done
}

cmd_res() {
  local basedir=$1 build=$2 pkg=$3 own_extra=${4:-}
  local framework=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
  command -v aapt >/dev/null || { echo "android.sh: aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
  [ -f "$framework" ] || { echo "android.sh: $framework missing: apt-get install android-framework-res" >&2; exit 1; }
  local res_args=() pkgs=() aar d v p
  for aar in "$build/aars/main"/*.aar; do
    [ -f "$aar" ] || continue
    d=$build/aars/x/$(basename "$aar" .aar)
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$aar" -d "$d" 'res/*' 'AndroidManifest.xml' 2>/dev/null || [ $? -eq 11 ]
    if [ ! -d "$d/res" ] || [ -z "$(ls -A "$d/res")" ]; then continue; fi
    # aapt (v1) rejects three things that aapt2 accepts in AAR resources:
    #  <id name=".."/>  ->  <item type="id" name=".."/>
    #  <attr name="android:x" format=".."/> (re-declaring a framework attr's format)  ->  drop format
    #  "@id/x" seen before "@+id/x" in a layout  ->  "@+id/x"
    for v in "$d"/res/values*/*.xml; do
      if [ -f "$v" ]; then perl -pi -e 's{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;
        s{<attr name="(android:[^"]+)" format="[^"]*"}{<attr name="$1"}g' "$v"; fi
    done
    for v in "$d"/res/layout*/*.xml; do
      if [ -f "$v" ]; then perl -pi -e 's{"\@id/}{"\@+id/}g' "$v"; fi
    done
    res_args+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ]; then pkgs+=("$p"); fi
  done
  local gen=$build/generated-sources/r app_res=() assets=()
  rm -rf "$gen"; mkdir -p "$gen"
  if [ -d "$basedir/src/main/res" ]; then app_res=(-S "$basedir/src/main/res"); fi
  if [ -d "$basedir/src/main/assets" ]; then assets=(-A "$basedir/src/main/assets"); fi
  if [ -n "$own_extra" ]; then pkgs+=("$own_extra"); fi
  local extra; extra=$(IFS=:; echo "${pkgs[*]}")
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$basedir/src/main/AndroidManifest.xml" \
    "${app_res[@]}" "${res_args[@]}" "${assets[@]}" \
    -I "$framework" \
    --custom-package "$pkg" --extra-packages "$extra" \
    -J "$gen" -F "$build/resources.ap_"
  echo "android.sh: R.java for $pkg + ${#pkgs[@]} library packages, $build/resources.ap_"
}

case "${1:-}" in
  classes) shift; cmd_classes "$@" ;;
  res) shift; cmd_res "$@" ;;
  *) echo "usage: android.sh classes <build-dir> [<jetifier-cp-file>] | res <basedir> <build-dir> <app-package> [<extra-packages>]" >&2; exit 2 ;;
esac
